/* Stand-in, written from this project's calls, for the simulation runtime's panel element. */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel: layout, place in its parent and border. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void addChild(ControlElement child) {
    panel.add(child.getComponent(), child.getConstraint());
    panel.validate();
  }

  protected void apply(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(toLayout(value));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
  }
}
