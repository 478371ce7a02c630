/* Stand-in, written from this project's calls, for the simulation runtime's frame element. */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

/**
 * A frame. When its name is the window name given to the view with a parent frame, it is a
 * panel for that frame instead, and no window opens.
 */
public class ControlFrame extends ControlWindow {
  private JFrame frame;
  private Container content;
  private boolean exit;

  public void setup(EjsControl control, String name) {
    super.setup(control, name);
    if (control.isEmbedded(name)) {
      content = new JPanel();
      return;
    }
    frame = new JFrame(EjsControl.getDefaultScreen());
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) { close(); }
    });
    content = frame.getContentPane();
  }

  /** Closing the window: with exit set, the simulation's onExit, then the end of the program unless launcher mode or an applet. */
  private void close() {
    if (!exit) {
      frame.setVisible(false);
      return;
    }
    Simulation simulation = control.getSimulation();
    simulation.onExit();
    frame.dispose();
    if (!OSPRuntime.isLauncherMode() && !simulation.getModel()._isApplet()) System.exit(0);
  }

  public Object getObject() { return frame == null ? content : frame; }
  protected Window getWindow() { return frame; }

  protected void addChild(ControlElement child) {
    content.add(child.getComponent(), child.getConstraint());
    content.validate();
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "layout": content.setLayout(toLayout(value)); break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "visible": show(toBoolean(value)); break;
      case "title": if (frame != null) frame.setTitle(value.toString()); break;
      case "size":
        int[] size = toPair(value);
        if (frame != null) frame.setSize(size[0], size[1]);
        else ((JPanel) content).setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "location":
        int[] at = toPair(value);
        if (frame != null) {
          Rectangle screen = frame.getGraphicsConfiguration().getBounds();
          frame.setLocation(screen.x + at[0], screen.y + at[1]);
        }
        break;
      default:
    }
  }
}
