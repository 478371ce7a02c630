/*
 * Starts the program in each of its other ways and checks the result. These are main with
 * look-and-feel options, a window closed in launcher mode, the model pane inside another frame,
 * and the applet run through AppletHost with and without the full Moodle parameters. Private
 * fields of the applet and the simulation are read by reflection. Each test that changes a global
 * setting puts it back in finally.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.colos.ejs.library.utils.LocaleItem;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import applethost.AppletHost;

/** Command-line options, closing, embedding and the applet. */
public class StartTest extends ProgramTest {
  /**
   * The six parameters a Moodle connection needs; a copy of only the first five drops username.
   */
  private static final String[] MOODLE = { "moodle_upload_file=f", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u" };

  /**
   * getDeclaredField does not search superclasses, so declaring must be the class that declares
   * the field itself.
   */
  private static Object field(Object target, Class<?> declaring, String name) throws Exception {
    Field field = declaring.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(target);
  }

  private static long showing(String title) {
    // Counts the visible frames with that title; 0 means the program's window was not shown on its
    // own.
    return Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof JFrame && title.equals(((JFrame) w).getTitle())).count();
  }

  @Test
  public void lookAndFeelOptionSetsTheLookAndDecoration() throws Exception {
    try {
      // -_doNotDecorateWindows leaves the default frame decoration off. Metal is restored in
      // finally so that later tests are not drawn in Nimbus.
      BlackbodyRadiationSpectrum.main(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(1, showing("Blackbody Radiation"));
    } finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  public void closingInLauncherModeRunsOnExitAndKeepsRunning() throws Exception {
    // The property is set before start so that launcher mode is already on when the program is
    // built.
    System.setProperty("org.osp.launcher", "true");
    try {
      start();
      assertTrue(OSPRuntime.isLauncherMode());
      JFrame frame = (JFrame) view.getComponent("spectrumFrame");
      // Closing in launcher mode frees the model's arrays, so TS becomes null, and disposes the
      // frame, while the test's JVM goes on running.
      onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      assertNull(model.TS);
      assertFalse(frame.isDisplayable());
    } finally {
      // Both the property and OSPRuntime's launcher flag are reset for later tests.
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  public void modelPaneWorksInsideAnotherFrame() throws Exception {
    JFrame host = new JFrame("Host");
    // The program is built into a pane for the host frame and shows no window of its own.
    JComponent pane = BlackbodyRadiationSpectrum.getModelPane(new String[0], host);
    assertEquals(0, showing("Blackbody Radiation"));
    onEdt(() -> {
      host.add(pane);
      host.pack();
      host.setVisible(true);
    });
    PlottingPanel2D plot = find(pane, PlottingPanel2D.class).get(0);
    List<JSliderDouble> sliders = find(pane, JSliderDouble.class);
    assertEquals(4, sliders.size());
    XYSeriesCollection curves = (XYSeriesCollection) plot.getPlot().getDataset();
    // The dataset is read once and kept, so moving the third slider must raise the hottest curve's
    // peak in that same collection.
    double hottestPeak = curves.getSeries(1).getMaxY();
    onEdt(() -> sliders.get(2).setValue(1000));
    assertTrue(curves.getSeries(1).getMaxY() > hottestPeak);
  }

  @Test
  public void appletShowsTheWindowInsideItselfAndStops() throws Exception {
    String[] parameters = Arrays.copyOf(MOODLE, MOODLE.length + 1);
    parameters[MOODLE.length] = "locale=es";
    BlackbodyRadiationSpectrumApplet applet = AppletHost.start(parameters);
    assertEquals(1, find(applet.getContentPane(), PlottingPanel2D.class).size());
    assertEquals(0, showing("Blackbody Radiation"));
    // The applet keeps its simulation and its model in private fields of LauncherApplet.
    Simulation simulation = (Simulation) field(applet, LauncherApplet.class, "_simulation");
    BlackbodyRadiationSpectrum appletModel = (BlackbodyRadiationSpectrum) field(applet, LauncherApplet.class, "_model");
    assertEquals(LocaleItem.getLocaleItem("es"), simulation.getLocaleItem());
    assertNotNull(field(simulation, Simulation.class, "moodle"));
    // Setting T by hand shows that _reset puts it back to 4000, and that _initialize then refills
    // the family.
    appletModel.T = 5000;
    applet._reset();
    assertEquals(4000, appletModel.T, 0);
    applet._initialize();
    assertEquals(6000, appletModel.TS[0], 1e-9);
    // stop frees the model's arrays, so both TS and z become null.
    applet.stop();
    assertNull(appletModel.TS);
    assertNull(appletModel.z);
  }

  @Test
  public void appletWithoutAllMoodleParametersHasNoConnection() throws Exception {
    // With username missing, no Moodle connection is made, and the locale stays the default even
    // though language=en is given.
    BlackbodyRadiationSpectrumApplet applet = AppletHost.start(Arrays.copyOf(MOODLE, 5));
    Simulation simulation = (Simulation) field(applet, LauncherApplet.class, "_simulation");
    assertNull(field(simulation, Simulation.class, "moodle"));
    assertTrue(simulation.getLocaleItem().isDefaultItem());
  }
}
