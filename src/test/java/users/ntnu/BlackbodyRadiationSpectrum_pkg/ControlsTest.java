/*
 * Starts a fresh program before each test and first checks the window as it appears at start. Each
 * later test moves one control on the event thread and reads the model's fields back. A slider
 * position is an integer out of JSliderDouble.RESOLUTION, so each expected value is the slider's
 * lower bound plus the position times its range over that resolution. The T and Tmax ranges follow
 * Tmin, so the Tmin test moves those two sliders to 0 afterwards to read their new lower bounds.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.jfree.chart.axis.NumberAxis;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The window at its start, and each control moved as a user moves it. */
public class ControlsTest extends ProgramTest {
  /**
   * One slider position as a fraction of the whole range: position p of a slider spanning lo to hi
   * is expected at lo + p·(hi − lo)·STEP.
   */
  private static final double STEP = 1.0 / JSliderDouble.RESOLUTION;

  @Before
  public void startProgram() { start(); }

  /**
   * The caption is the title of the slider's TitledBorder, and the tests expect it to show the
   * slider's current value.
   */
  private static String label(JSliderDouble slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @Test
  public void startShowsTheFamilyAndTheControls() {
    // The family runs from the hottest curve at index 0 (Tmax, 6000 K) down to the coldest at n −
    // 1 (Tmin, 1000 K).
    assertEquals(6000, model.TS[0], 1e-9);
    assertEquals(1000, model.TS[model.n - 1], 1e-9);
    // The peaks follow Wien's law, about 1.439e7 nm·K / (4.97·T): 6000 K gives about 482 nm and
    // 4000 K about 724 nm.
    assertEquals("T=6000K, peak at 482 nm", model.TMSG[0]);
    assertEquals("T=4000K, peak at 724 nm", model.TMSGred);
    JFrame frame = (JFrame) view.getComponent("spectrumFrame");
    assertTrue(frame.isShowing());
    assertEquals("Blackbody Radiation", frame.getTitle());
    assertEquals(791, frame.getWidth());
    assertEquals(474, frame.getHeight());
    assertEquals(1, find(frame.getContentPane(), PlottingPanel2D.class).size());
    assertEquals(4, find(frame.getContentPane(), JSliderDouble.class).size());
    assertEquals("Tmin=1000 K", label(view.sliderT1));
    assertEquals("T= 4000 K", label(view.SliderT));
    assertEquals("Tmax=6000 K", label(view.sliderT2));
    assertTrue(label(view.SliderRMAX).endsWith("3000 nm"));
    assertEquals("Log scale", view.checkBoxMenuItemlogscale.getText());
    assertTrue(view.button.isShowing());
  }

  @Test
  public void startUnderACommaLocaleWritesTheAxisNumbersWithAPoint() {
    // A German format locale writes decimals with a comma, yet the axis must still show 0.5 with a
    // point; the old default is restored in finally so that later tests keep their locale.
    Locale format = Locale.getDefault(Locale.Category.FORMAT);
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY);
    try {
      // This builds a second program under the German locale; the base class closes it after the
      // test along with the first.
      start();
      NumberAxis axis = (NumberAxis) view.PlottingPanel.getPlot().getRangeAxis();
      assertEquals("0.5", axis.getStandardTickUnits().getCeilingTickUnit(0.5).valueToString(0.5));
    } finally {
      Locale.setDefault(Locale.Category.FORMAT, format);
    }
  }

  @Test
  public void tminSliderRecomputesTheFamilyAndMovesTheOtherSlidersBounds() throws Exception {
    onEdt(() -> view.sliderT1.setValue(800));
    // Tmin spans 100 to 2000 K, so position 800 gives 100 + 800·1900/RESOLUTION.
    double t1 = 100 + 800 * 1900 * STEP;
    assertEquals(t1, model.T1, 1e-9);
    assertEquals(t1, model.TS[model.n - 1], 1e-9);
    // The expected text takes the whole kelvins of t1 + 0.05, so a value less than 0.05 below a
    // whole number counts as that number.
    assertTrue(model.TMSG[model.n - 1].startsWith("T=" + (int) (t1 + 0.05) + "K"));
    // Position 0 reads a slider's lower bound: for T it is Tmin itself, and for Tmax it is twice
    // Tmin.
    onEdt(() -> view.SliderT.setValue(0));
    assertEquals(t1, model.T, 1e-9);
    onEdt(() -> view.sliderT2.setValue(0));
    assertEquals(2 * t1, model.T2, 1e-9);
  }

  @Test
  public void tSliderMovesTheRedCurve() throws Exception {
    onEdt(() -> view.SliderT.setValue(200));
    // With Tmin at 1000 and Tmax at 6000, T spans 1000 to 6000 K.
    double t = 1000 + 200 * 5000 * STEP;
    assertEquals(t, model.T, 1e-9);
    assertEquals(1.439e7 / (4.97 * t), model.TXred, 1);
    assertTrue(model.TMSGred.startsWith("T=" + (int) (t + 0.05) + "K"));
  }

  @Test
  public void tmaxSliderRecomputesTheFamily() throws Exception {
    onEdt(() -> view.sliderT2.setValue(750));
    // Tmax spans twice Tmin up to 10000 K, here 2000 to 10000, so position 750 gives 2000 +
    // 750·8000/RESOLUTION.
    double t2 = 2000 + 750 * 8000 * STEP;
    assertEquals(t2, model.T2, 1e-9);
    assertEquals(t2, model.TS[0], 1e-9);
  }

  @Test
  public void lambdaSliderSetsRmax() throws Exception {
    onEdt(() -> view.SliderRMAX.setValue(500));
    assertEquals(1500, model.rmax, 1e-9);
    assertTrue(label(view.SliderRMAX).endsWith("1500 nm"));
  }

  @Test
  public void logScaleBoxSetsLogscaleAndScale() throws Exception {
    // doClick toggles the box, so two clicks turn log scale on and then off, and scale follows as
    // 1 or 0.
    onEdt(() -> view.checkBoxMenuItemlogscale.doClick());
    assertTrue(model.logscale);
    assertEquals(1, model.scale);
    onEdt(() -> view.checkBoxMenuItemlogscale.doClick());
    assertFalse(model.logscale);
    assertEquals(0, model.scale);
  }

  @Test
  public void resetButtonPutsEveryValueBack() throws Exception {
    // All the changes run in one event-thread task, and reset runs in a later one, so the changes
    // are in place before the reset.
    onEdt(() -> {
      view.sliderT1.setValue(900);
      view.sliderT2.setValue(900);
      view.SliderRMAX.setValue(100);
      view.checkBoxMenuItemlogscale.doClick();
    });
    onEdt(() -> view.button.doClick());
    // Reset must restore the controls as well as the model fields: the log box's selection, the T
    // slider's value and the Tmin caption.
    assertEquals(1000, model.T1, 0);
    assertEquals(6000, model.T2, 0);
    assertEquals(4000, model.T, 0);
    assertEquals(3000, model.rmax, 0);
    assertFalse(model.logscale);
    assertEquals(0, model.scale);
    assertEquals(6000, model.TS[0], 1e-9);
    assertFalse(view.checkBoxMenuItemlogscale.isSelected());
    assertEquals(4000, view.SliderT.getDoubleValue(), 0);
    assertEquals("Tmin=1000 K", label(view.sliderT1));
  }
}
