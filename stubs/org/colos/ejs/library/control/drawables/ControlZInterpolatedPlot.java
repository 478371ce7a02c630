/* Stand-in, written from this project's calls, for the simulation runtime's interpolated colour map element. */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

/** A colour map of the array variable z in a plotting panel. */
public class ControlZInterpolatedPlot extends ControlElement {
  private final Plot2DWrapper plot = new Plot2DWrapper();

  public Object getObject() { return plot; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "z": plot.setZ((double[][]) value); break;
      case "autoscaleZ": plot.setAutoscaleZ(toBoolean(value)); break;
      case "levels": plot.setLevels(toInt(value)); break;
      case "colormode": plot.setSpectrum("SPECTRUM".equalsIgnoreCase(value.toString())); break;
      case "minimumX": plot.setMinimumX(toDouble(value)); break;
      case "maximumX": plot.setMaximumX(toDouble(value)); break;
      case "minimumY": plot.setMinimumY(toDouble(value)); break;
      case "maximumY": plot.setMaximumY(toDouble(value)); break;
      case "minimumZ": plot.setMinimumZ(toDouble(value)); break;
      case "maximumZ": plot.setMaximumZ(toDouble(value)); break;
      default:
    }
  }
}
