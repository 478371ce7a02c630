/* Stand-in, written from this project's calls, for the simulation runtime's button element. */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userChanged(null));
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "image":
        URL url = ResourceLoader.getResource(value.toString());
        button.setIcon(url == null ? null : new ImageIcon(url));
        break;
      case "size":
        int[] size = toPair(value);
        button.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      case "tooltip": button.setToolTipText(value.toString()); break;
      default:
    }
  }
}
