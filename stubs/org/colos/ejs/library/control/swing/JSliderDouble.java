/* Stand-in, written from this project's calls, for the simulation runtime's slider over doubles. */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A JSlider over a double range: its knob has RESOLUTION steps from the minimum to the maximum.
 * The current value, in its format, shows above the slider.
 */
public class JSliderDouble extends JSlider {
  public static final int RESOLUTION = 1000;
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;
  private final TitledBorder title = BorderFactory.createTitledBorder(BorderFactory.createEmptyBorder(), "");

  public JSliderDouble() {
    super(0, RESOLUTION, 0);
    title.setTitleFont(new Font(Font.DIALOG, Font.PLAIN, 11));
    setBorder(title);
    addChangeListener(event -> showValue());
  }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; moveKnob(); }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; moveKnob(); }
  public void setDoubleValue(double value) { this.value = value; moveKnob(); }

  /** The value kept where the knob stands on it, else the value where the knob stands. */
  public double getDoubleValue() {
    if (getValue() == position(value)) return value;
    return maximum > minimum ? minimum + getValue() * (maximum - minimum) / RESOLUTION : minimum;
  }

  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  public void setForeground(Color color) {
    super.setForeground(color);
    if (title != null) title.setTitleColor(color);
  }

  private int position(double at) {
    if (!(maximum > minimum)) return 0;
    return (int) Math.round(Math.max(0, Math.min(1, (at - minimum) / (maximum - minimum))) * RESOLUTION);
  }

  private void moveKnob() {
    setValue(position(value));
    showValue();
  }

  private void showValue() {
    if (format == null) return;
    title.setTitle(format.format(getDoubleValue()));
    repaint();
  }
}
