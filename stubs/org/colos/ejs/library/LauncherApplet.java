/* Stand-in, written from this project's calls, for the simulation runtime's applet base class. */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

/** An applet that runs a model and shows the content of one of its windows inside itself. */
@SuppressWarnings({"deprecation", "removal"})
public abstract class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  public void init() { }

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Shows that view window's content inside the applet; the window itself never shows. */
  public void captureWindow(Model model, String name) {
    EjsControl control = (EjsControl) model._getView();
    ((ControlWindow) control.getElement(name)).capture();
    Component window = control.getComponent(name);
    Container content = window instanceof RootPaneContainer ? ((RootPaneContainer) window).getContentPane() : (Container) window;
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
  }

  public abstract void _reset();
  public abstract void _initialize();

  public void stop() { }
}
