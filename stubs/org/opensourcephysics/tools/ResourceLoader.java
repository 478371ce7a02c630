/* Stand-in, written from this project's calls, for the physics library's resource finder. */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds a resource on the class path first, then under each search path added. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The URL of the resource, or null. */
  public static URL getResource(String name) {
    // Gives a URL, where the physics library's ResourceLoader.getResource gives a Resource object,
    // or null.
    String relative = name.startsWith("/") ? name.substring(1) : name;
    URL url = ResourceLoader.class.getResource("/" + relative);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      String path = searchPaths.get(i);
      url = ResourceLoader.class.getResource("/" + (path.startsWith("/") ? path.substring(1) : path) + relative);
      if (url != null) break;
      try {
        URL candidate = path.contains(":/") ? new URL(new URL(path), relative) : new File(path, relative).toURI().toURL();
        candidate.openStream().close();
        url = candidate;
      } catch (Exception exc) { }
    }
    return url;
  }
}
