/* Stand-in, written from this project's calls, for the simulation runtime's check box element. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBoxMenuItem;

import org.colos.ejs.library.control.ControlElement;

/** A check box menu item placed in a panel, whose state is a boolean variable. */
public class ControlCheckBoxMenuItem extends ControlElement {
  private final JCheckBoxMenuItem item = new JCheckBoxMenuItem();

  public ControlCheckBoxMenuItem() {
    item.addActionListener(event -> userChanged(item.isSelected()));
  }

  public Object getObject() { return item; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) item.setSelected(toBoolean(value));
    else if ("text".equals(property)) item.setText(value.toString());
  }
}
