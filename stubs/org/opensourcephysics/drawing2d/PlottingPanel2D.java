/* Stand-in, written from this project's calls, for the physics library's 2D plotting panel; JFreeChart draws it. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.axis.LogAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.ui.Layer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * A plot of the elements added to it, drawn in the order added: x from its minimum to its
 * maximum unless autoscaled, y autoscaled to what it holds or from its minimum to its maximum,
 * linear or logarithmic. It can show the data coordinates under the mouse.
 */
public class PlottingPanel2D extends ChartPanel {
  /** What a plotting panel draws: each element hands the panel its curves and annotations. */
  public interface Drawable {
    void addTo(PlottingPanel2D panel);
  }

  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private final XYSeriesCollection curves = new XYSeriesCollection();
  private final XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer(true, false);
  private final XYPlot plot = new XYPlot(curves, new NumberAxis(), new NumberAxis(), renderer);
  private double minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;
  private boolean autoscaleX = true, autoscaleY = true, logY, showCoordinates;
  private String coordinates;

  public PlottingPanel2D() {
    super(null, 300, 200, 100, 100, 4000, 4000, true, false, false, false, false, false);
    setChart(new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT, plot, false));
    getChart().setBackgroundPaint(Color.WHITE);
    setMouseZoomable(false);
    MouseAdapter mouse = new MouseAdapter() {
      public void mouseMoved(MouseEvent event) { showCoordinates(event); }
      public void mouseExited(MouseEvent event) { showCoordinates(null); }
    };
    addMouseMotionListener(mouse);
    addMouseListener(mouse);
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }
  public XYPlot getPlot() { return plot; }

  public void setTitle(String title) { getChart().setTitle(title); }
  public void setXLabel(String label) { plot.getDomainAxis().setLabel(label); }
  public void setYLabel(String label) { plot.getRangeAxis().setLabel(label); }
  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }
  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; }
  public void setMinimumX(double min) { minimumX = min; }
  public void setMaximumX(double max) { maximumX = max; }
  public void setMinimumY(double min) { minimumY = min; }
  public void setMaximumY(double max) { maximumY = max; }
  public void setLogScaleY(boolean log) { logY = log; }
  public void setShowCoordinates(boolean show) { showCoordinates = show; }

  /** Adds one curve; on a logarithmic axis its values that are not positive are left out. */
  public void addCurve(double[] x, double[] y, Color color, float width) {
    XYSeries series = new XYSeries(curves.getSeriesCount(), false, true);
    for (int i = 0; i < x.length; i++) series.add(x[i], logY && !(y[i] > 0) ? Double.NaN : y[i], false);
    int index = curves.getSeriesCount();
    curves.addSeries(series);
    renderer.setSeriesPaint(index, color, false);
    renderer.setSeriesStroke(index, new BasicStroke(width), false);
  }

  /** Adds an annotation, under the curves or over them. */
  public void addAnnotation(XYAnnotation annotation, boolean underCurves) {
    if (underCurves) renderer.addAnnotation(annotation, Layer.BACKGROUND);
    else plot.addAnnotation(annotation, false);
  }

  /** Draws the elements anew with the axes as set; on the event thread. */
  public void render() {
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(this::render);
      return;
    }
    curves.setNotify(false);
    curves.removeAllSeries();
    renderer.removeAnnotations();
    plot.clearAnnotations();
    for (Drawable drawable : drawables) drawable.addTo(this);
    ValueAxis yAxis = plot.getRangeAxis();
    if (logY != yAxis instanceof LogAxis) {
      ValueAxis axis = logY ? new LogAxis(yAxis.getLabel()) : new NumberAxis(yAxis.getLabel());
      plot.setRangeAxis(axis);
      yAxis = axis;
    }
    setRange(plot.getDomainAxis(), autoscaleX, minimumX, maximumX);
    setRange(yAxis, autoscaleY, minimumY, maximumY);
    if (logY && autoscaleY) {
      double smallest = Double.MAX_VALUE;
      for (int i = 0; i < curves.getSeriesCount(); i++) {
        for (int j = 0; j < curves.getItemCount(i); j++) {
          double y = curves.getYValue(i, j);
          if (y > 0) smallest = Math.min(smallest, y);
        }
      }
      ((LogAxis) yAxis).setSmallestValue(smallest == Double.MAX_VALUE ? 1e-100 : smallest);
    }
    curves.setNotify(true);
  }

  private static void setRange(ValueAxis axis, boolean autoscale, double min, double max) {
    axis.setAutoRange(autoscale);
    if (autoscale) return;
    double low = Math.min(min, max), high = Math.max(min, max);
    if (high - low <= 0) high = low + Math.max(1e-9, Math.abs(low) * 1e-9);
    axis.setRange(low, high);
  }

  private void showCoordinates(MouseEvent event) {
    Rectangle2D area = getScreenDataArea();
    coordinates = null;
    if (showCoordinates && event != null && area.contains(event.getPoint())) {
      double x = plot.getDomainAxis().java2DToValue(event.getX(), area, plot.getDomainAxisEdge());
      double y = plot.getRangeAxis().java2DToValue(event.getY(), area, plot.getRangeAxisEdge());
      coordinates = String.format("x=%.4g  y=%.4g", x, y);
    }
    repaint();
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (coordinates == null) return;
    g.setColor(Color.BLACK);
    g.drawString(coordinates, 6, getHeight() - 6);
  }
}
