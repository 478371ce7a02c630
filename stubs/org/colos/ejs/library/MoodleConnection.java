/* Plain stand-in for the runtime's connection to a Moodle server: no such server is reached here. */
package org.colos.ejs.library;

/** Keeps the applet and the simulation that a Moodle session would serve. */
public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
