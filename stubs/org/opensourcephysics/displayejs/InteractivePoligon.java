/* Stand-in, written from this project's calls, for the physics library's polygon element. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** One or more polylines drawn in one colour and line width. */
public class InteractivePoligon implements PlottingPanel2D.Drawable {
  private List<double[][]> curves = new ArrayList<double[][]>();
  private Color color = Color.BLUE;
  private float width = 1;
  private boolean visible = true;

  /** Each curve is its x values and its y values. */
  public void setCurves(List<double[][]> curves) { this.curves = curves; }
  public void setColor(Color color) { this.color = color; }
  public void setLineWidth(float width) { this.width = width; }
  public void setVisible(boolean visible) { this.visible = visible; }

  public void addTo(PlottingPanel2D panel) {
    if (!visible) return;
    for (double[][] curve : curves) panel.addCurve(curve[0], curve[1], color, width);
  }
}
