/* Stand-in, written from this project's calls, for the simulation runtime's window element base class. */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

/** A window element. While windows are kept hidden, one asked to show waits until they are not. */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<ControlWindow>();
  private boolean captured;

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (ControlWindow window : waiting) window.show(true);
    waiting.clear();
  }

  /** The window, or null when the element is a panel in another program's frame. */
  protected abstract Window getWindow();

  /** From now on the window never shows: its content is shown elsewhere. */
  public void capture() {
    captured = true;
    show(false);
  }

  protected void show(boolean visible) {
    Window window = getWindow();
    if (window == null || captured && visible) return;
    if (visible && keepHidden) {
      if (!waiting.contains(this)) waiting.add(this);
    }
    else window.setVisible(visible);
  }
}
