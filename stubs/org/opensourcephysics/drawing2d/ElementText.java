/* Stand-in, written from this project's calls, for the physics library's text element. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;

import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.ui.TextAnchor;

/** A text at a point of the plot; at SOUTH the point is the text's bottom centre. */
public class ElementText implements PlottingPanel2D.Drawable {
  private double x, y;
  private String text = "";
  private Color color = Color.BLACK;
  private boolean visible = true, south;

  public void setX(double x) { this.x = x; }
  public void setY(double y) { this.y = y; }
  public void setText(String text) { this.text = text == null ? "" : text; }
  public void setColor(Color color) { this.color = color; }
  public void setVisible(boolean visible) { this.visible = visible; }
  public void setSouth(boolean south) { this.south = south; }

  public void addTo(PlottingPanel2D panel) {
    if (!visible) return;
    XYTextAnnotation annotation = new XYTextAnnotation(text, x, y);
    annotation.setPaint(color);
    if (south) annotation.setTextAnchor(TextAnchor.BOTTOM_CENTER);
    panel.addAnnotation(annotation, false);
  }
}
