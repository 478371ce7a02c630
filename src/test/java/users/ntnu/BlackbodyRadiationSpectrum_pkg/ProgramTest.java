/*
 * Base of the tests. start() builds a program as main does: static setup first, then the model,
 * whose _view field gives the view. onEdt runs a user's action on the Swing event thread and waits
 * for it, and find searches a component tree. After every test all windows are disposed, so no
 * test sees another test's windows.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;

/** Starts the program as main does, and drives it on the event thread as a user does. */
public abstract class ProgramTest {
  protected BlackbodyRadiationSpectrum model;
  protected BlackbodyRadiationSpectrumView view;

  protected void start(String... args) {
    BlackbodyRadiationSpectrum._common_initialization(args);
    model = new BlackbodyRadiationSpectrum(args);
    view = model._view;
  }

  /** Runs the user's action on the event thread, then lets the plot redraw. */
  protected static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
    // The second, empty task waits for work that the action itself queued on the event thread,
    // such as redrawing. invokeAndWait must not be called from the event thread.
    SwingUtilities.invokeAndWait(() -> { });
  }

  protected static <T> List<T> find(Container root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : root.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      // A matching container is still searched, so matches nested inside it are found too.
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }

  @After
  public void closeWindows() throws Exception {
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }
}
