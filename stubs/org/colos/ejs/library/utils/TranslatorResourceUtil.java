/* Stand-in, written from this project's calls, for the simulation runtime's translation texts. */
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Texts from the resource bundle of a name, for a locale. None ships, so callers keep their defaults. */
public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** The text for the key in that locale, or null. */
  public String getString(String key, Locale locale) {
    try {
      return ResourceBundle.getBundle(bundleName, locale).getString(key);
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
