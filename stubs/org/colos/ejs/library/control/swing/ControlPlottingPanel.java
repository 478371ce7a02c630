/* Stand-in, written from this project's calls, for the simulation runtime's plotting panel element. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plotting panel that draws the elements whose parent it is. */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) { panel.addDrawable((PlottingPanel2D.Drawable) child.getObject()); }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": panel.setTitle(value.toString()); break;
      case "titleX": panel.setXLabel(value.toString()); break;
      case "titleY": panel.setYLabel(value.toString()); break;
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "yaxisType":
        panel.setLogScaleY(value instanceof Number ? toInt(value) == 1 : "LOG".equalsIgnoreCase(value.toString()));
        break;
      case "showCoordinates": panel.setShowCoordinates(toBoolean(value)); break;
      // Any other property is ignored in this stub, while the runtime's plotting panel supports
      // further ones, such as gutters.
      default:
    }
  }
}
