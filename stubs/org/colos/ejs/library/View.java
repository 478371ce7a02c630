/* Stand-in, written from this project's calls, for the simulation runtime's view interface. */
package org.colos.ejs.library;

import java.awt.Component;

/** What the simulation and the applet call on a view. */
public interface View {
  void reset();
  void initialize();
  void update();
  Component getComponent(String name);
}
