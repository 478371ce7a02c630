/* Stand-in, written from this project's calls, for the simulation runtime's locale item. */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

/** A language the simulation can show: "_default_", or a code "ll" or "ll_CC" that Java knows. */
public class LocaleItem {
  private static final String DEFAULT_CODE = "_default_";
  private static final LocaleItem DEFAULT = new LocaleItem(DEFAULT_CODE, Locale.getDefault());
  private final String code;
  private final Locale locale;

  private LocaleItem(String code, Locale locale) {
    this.code = code;
    this.locale = locale;
  }

  /** The item for that code, or null when Java knows no such language or country. */
  public static LocaleItem getLocaleItem(String code) {
    if (DEFAULT_CODE.equals(code)) return DEFAULT;
    String[] parts = code == null ? new String[0] : code.split("_");
    if (parts.length < 1 || parts.length > 2 || !Arrays.asList(Locale.getISOLanguages()).contains(parts[0])) return null;
    if (parts.length == 1) return new LocaleItem(code, new Locale(parts[0]));
    String country = parts[1].toUpperCase(Locale.ROOT);
    if (!Arrays.asList(Locale.getISOCountries()).contains(country)) return null;
    return new LocaleItem(code, new Locale(parts[0], country));
  }

  public boolean isDefaultItem() { return DEFAULT_CODE.equals(code); }
  public Locale getLocale() { return locale; }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).code.equals(code);
  }

  public int hashCode() { return code.hashCode(); }
}
