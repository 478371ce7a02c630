/* Stand-in, written from this project's calls, for the simulation runtime's set of texts. */
package org.colos.ejs.library.control.drawing2d;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** numberOfElements texts; an array value gives text i its entry i, any other value goes to all. */
public class ControlTextSet2D extends ControlElement {
  private final Set set = new Set();
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();

  public Object getObject() { return set; }

  protected void apply(String property, Object value) {
    values.put(property, value);
    if (!"numberOfElements".equals(property)) {
      applyToAll(property, value);
      return;
    }
    set.setNumberOfElements(toInt(value));
    for (Map.Entry<String, Object> entry : values.entrySet()) applyToAll(entry.getKey(), entry.getValue());
  }

  private void applyToAll(String property, Object value) {
    boolean isArray = value != null && value.getClass().isArray();
    for (int i = 0; i < set.getNumberOfElements(); i++) {
      if (isArray && i >= Array.getLength(value)) break;
      ControlText2D.apply(set.elementAt(i), property, isArray ? Array.get(value, i) : value);
    }
  }
}
