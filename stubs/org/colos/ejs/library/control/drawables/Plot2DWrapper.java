/* Stand-in, written from this project's calls, for the simulation runtime's 2D colour map. */
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.annotations.XYAnnotationBoundsInfo;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A colour map of z, interpolated between its grid points: z[i][j] stands at x_i, evenly over
 * minimumX..maximumX, and y_j, evenly over minimumY..maximumY. In SPECTRUM mode the colours run
 * through the visible spectrum, violet at the lowest z to red at the highest, in levels steps.
 */
public class Plot2DWrapper extends AbstractXYAnnotation implements XYAnnotationBoundsInfo, PlottingPanel2D.Drawable {
  private double[][] z = new double[0][0];
  private double minimumX, maximumX = 1, minimumY, maximumY = 1, minimumZ, maximumZ = 1;
  private boolean autoscaleZ = true, spectrum;
  private int levels = 16;

  public void setZ(double[][] z) { this.z = z; }
  public void setMinimumX(double min) { minimumX = min; }
  public void setMaximumX(double max) { maximumX = max; }
  public void setMinimumY(double min) { minimumY = min; }
  public void setMaximumY(double max) { maximumY = max; }
  public void setMinimumZ(double min) { minimumZ = min; }
  public void setMaximumZ(double max) { maximumZ = max; }
  public void setAutoscaleZ(boolean autoscale) { autoscaleZ = autoscale; }
  public void setLevels(int levels) { this.levels = Math.max(levels, 1); }
  public void setSpectrum(boolean spectrum) { this.spectrum = spectrum; }

  public void addTo(PlottingPanel2D panel) { panel.addAnnotation(this, true); }

  public boolean getIncludeInDataBounds() { return true; }
  public Range getXRange() { return new Range(Math.min(minimumX, maximumX), Math.max(minimumX, maximumX)); }
  public Range getYRange() { return new Range(Math.min(minimumY, maximumY), Math.max(minimumY, maximumY)); }

  /** The interpolated value at grid coordinates (gx, gy). */
  private double valueAt(double gx, double gy) {
    int i = Math.max(0, Math.min((int) gx, z.length - 2)), j = Math.max(0, Math.min((int) gy, z[0].length - 2));
    int i1 = Math.min(i + 1, z.length - 1), j1 = Math.min(j + 1, z[0].length - 1);
    double fx = Math.max(0, Math.min(1, gx - i)), fy = Math.max(0, Math.min(1, gy - j));
    return (z[i][j] * (1 - fx) + z[i1][j] * fx) * (1 - fy) + (z[i][j1] * (1 - fx) + z[i1][j1] * fx) * fy;
  }

  /** The colour of the level that the fraction f (0 to 1) of the z range falls in. */
  private Color colorOf(double f) {
    double level = Math.min(Math.floor(f * levels), levels - 1) / Math.max(levels - 1, 1);
    if (!spectrum) return Color.getHSBColor(0f, 0f, (float) level);
    return Color.getHSBColor((float) (0.75 * (1 - level)), 1f, 1f);
  }

  public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis, ValueAxis rangeAxis,
                   int rendererIndex, PlotRenderingInfo info) {
    if (z == null || z.length == 0 || z[0].length == 0) return;
    double zMin = minimumZ, zMax = maximumZ;
    if (autoscaleZ) {
      zMin = Double.MAX_VALUE;
      zMax = -Double.MAX_VALUE;
      for (double[] row : z) for (double value : row) {
        zMin = Math.min(zMin, value);
        zMax = Math.max(zMax, value);
      }
    }
    double left = domainAxis.valueToJava2D(Math.min(minimumX, maximumX), dataArea, plot.getDomainAxisEdge());
    double right = domainAxis.valueToJava2D(Math.max(minimumX, maximumX), dataArea, plot.getDomainAxisEdge());
    double bottom = rangeAxis.valueToJava2D(Math.min(minimumY, maximumY), dataArea, plot.getRangeAxisEdge());
    double top = rangeAxis.valueToJava2D(Math.max(minimumY, maximumY), dataArea, plot.getRangeAxisEdge());
    Rectangle2D area = new Rectangle2D.Double(left, top, right - left, bottom - top);
    if (!(area.getWidth() > 0 && area.getHeight() > 0)) area = new Rectangle2D.Double(left, dataArea.getMinY(), right - left, dataArea.getHeight());
    Rectangle2D.intersect(area, dataArea, area);
    int width = (int) Math.ceil(area.getWidth()), height = (int) Math.ceil(area.getHeight());
    if (width <= 0 || height <= 0) return;
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    for (int px = 0; px < width; px++) {
      double x = domainAxis.java2DToValue(area.getMinX() + px + 0.5, dataArea, plot.getDomainAxisEdge());
      double gx = (x - minimumX) / (maximumX - minimumX) * (z.length - 1);
      for (int py = 0; py < height; py++) {
        double y = rangeAxis.java2DToValue(area.getMinY() + py + 0.5, dataArea, plot.getRangeAxisEdge());
        double gy = z[0].length < 2 ? 0 : (y - minimumY) / (maximumY - minimumY) * (z[0].length - 1);
        double f = zMax > zMin ? (valueAt(gx, gy) - zMin) / (zMax - zMin) : 0;
        image.setRGB(px, py, colorOf(f).getRGB());
      }
    }
    g2.drawImage(image, (int) area.getMinX(), (int) area.getMinY(), null);
  }
}
