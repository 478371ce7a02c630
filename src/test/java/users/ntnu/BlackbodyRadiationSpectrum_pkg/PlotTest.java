/*
 * Compares the plot that the view drew with the model's values: each curve's height at its label,
 * the x axis against the wavelength slider, and the y axis and labels under log scale. The dataset
 * holds the red curve as series 0, followed by the n family curves, each np samples long.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jfree.chart.axis.LogAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.junit.Before;
import org.junit.Test;

/** The plot as the view draws it: curves, labels, x axis and log scale. */
public class PlotTest extends ProgramTest {
  private XYPlot plot;

  @Before
  public void startProgram() throws Exception {
    start();
    // An empty event-thread task waits until the drawing queued at start has run, before the plot
    // is read.
    onEdt(() -> { });
    plot = view.PlottingPanel.getPlot();
  }

  /** The drawn curve's value at x, between the two samples around it. */
  private static double valueAt(XYDataset data, int series, double x) {
    // Linear interpolation between neighbouring samples: samples (0, 0) and (10, 20) at x = 5 give
    // 10. An x outside every pair gives NaN, which fails any comparison.
    for (int i = 1; i < data.getItemCount(series); i++) {
      double x0 = data.getXValue(series, i - 1), x1 = data.getXValue(series, i);
      if (x0 <= x && x <= x1) {
        return data.getYValue(series, i - 1) + (x - x0) / (x1 - x0) * (data.getYValue(series, i) - data.getYValue(series, i - 1));
      }
    }
    return Double.NaN;
  }

  @Test
  public void eachCurvePeaksAtItsLabel() {
    XYDataset data = plot.getDataset();
    assertEquals(1 + model.n, data.getSeriesCount());
    assertEquals(model.np, data.getItemCount(0));
    // Each label sits at its curve's peak, so the curve's height there must match the label's y
    // within one part in 10^4.
    assertEquals(model.TYred, valueAt(data, 0, model.TXred), model.TYred * 1e-4);
    for (int i = 0; i < model.n; i++) {
      assertEquals(model.TY[i], valueAt(data, 1 + i, model.TX[i]), model.TY[i] * 1e-4);
    }
    assertEquals(1 + model.nTshow, plot.getAnnotations().size());
  }

  @Test
  public void lambdaSliderSetsTheXAxisAndResamplesTheCurves() throws Exception {
    onEdt(() -> view.SliderRMAX.setValue(500));
    // Position 500 gives an axis of 100 to 1500 nm. Position 0 gives 0 to 100 nm, with the hottest
    // curve's last sample at x = 0.
    assertEquals(100, plot.getDomainAxis().getLowerBound(), 0);
    assertEquals(1500, plot.getDomainAxis().getUpperBound(), 0);
    onEdt(() -> view.SliderRMAX.setValue(0));
    assertEquals(0, plot.getDomainAxis().getLowerBound(), 0);
    assertEquals(100, plot.getDomainAxis().getUpperBound(), 0);
    XYDataset data = plot.getDataset();
    assertEquals(0, data.getXValue(1, model.np - 1), 0);
  }

  @Test
  public void logScaleTurnsTheYAxisLogarithmicAndHidesTheLabels() throws Exception {
    onEdt(() -> view.checkBoxMenuItemlogscale.doClick());
    assertTrue(plot.getRangeAxis() instanceof LogAxis);
    // Log scale removes every label, and turning it off brings back all 1 + nTshow.
    assertEquals(0, plot.getAnnotations().size());
    onEdt(() -> view.checkBoxMenuItemlogscale.doClick());
    assertTrue(plot.getRangeAxis() instanceof NumberAxis);
    assertEquals(1 + model.nTshow, plot.getAnnotations().size());
  }
}
