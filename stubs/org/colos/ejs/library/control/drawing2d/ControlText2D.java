/* Stand-in, written from this project's calls, for the simulation runtime's text element. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

/** A text in a plotting panel. */
public class ControlText2D extends ControlElement {
  private final ElementText text = new ElementText();

  public Object getObject() { return text; }

  protected void apply(String property, Object value) { apply(text, property, value); }

  /** Sets one property of a text: x, y, text, visible, elementposition, lineColor or fillColor. */
  static void apply(ElementText text, String property, Object value) {
    switch (property) {
      case "x": text.setX(toDouble(value)); break;
      case "y": text.setY(toDouble(value)); break;
      case "text": text.setText(value == null ? null : value.toString()); break;
      case "visible": text.setVisible(toBoolean(value)); break;
      case "elementposition": text.setSouth("SOUTH".equalsIgnoreCase(value.toString())); break;
      case "lineColor": case "fillColor": text.setColor(toColor(value)); break;
      default:
    }
  }
}
