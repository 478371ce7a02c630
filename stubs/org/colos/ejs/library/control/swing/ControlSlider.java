/* Stand-in, written from this project's calls, for the simulation runtime's slider element. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider whose value is a variable: values from the model move it without running its action. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private boolean fromModel;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (fromModel) return;
      double value = slider.getDoubleValue();
      slider.setDoubleValue(value);
      userChanged(value);
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    fromModel = true;
    try {
      switch (property) {
        case "variable": slider.setDoubleValue(toDouble(value)); break;
        case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
        case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
        case "format": slider.setFormat(value.toString()); break;
        case "foreground": slider.setForeground(toColor(value)); break;
        default:
      }
    } finally {
      fromModel = false;
    }
  }
}
