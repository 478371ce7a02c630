/* Stand-in, written from this project's calls, for the simulation runtime's view base class. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Holds the view's variables and elements. Elements take their bound properties from the
 * variables on each update; a user's change writes a variable, which read() copies into the model.
 */
public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final String windowName;
  private final Frame parentFrame;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final java.util.Set<String> listened = new HashSet<String>();
  private final java.util.Set<String> unread = new LinkedHashSet<String>();
  private boolean updateSimulation = true;

  /** What getValue returns: a holder of the variable's current object. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.parentFrame = parentFrame;
  }

  public abstract void read(String name);
  public abstract void propagateValues();
  public abstract void blockVariable(String name);

  /** Windows open on that screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The default screen's configuration, or null when there is no such screen. */
  public static GraphicsConfiguration getDefaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.isHeadless() ? new GraphicsDevice[0]
      : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen < 0 || defaultScreen >= screens.length ? null : screens[defaultScreen].getDefaultConfiguration();
  }

  public Simulation getSimulation() { return simulation; }

  /** True when a window of this name is to be a panel inside the parent frame given. */
  public boolean isEmbedded(String name) {
    return parentFrame != null && name.equals(windowName);
  }

  // Variables

  public void setValue(String name, Object value) { variables.put(name, value); }
  public boolean hasVariable(String name) { return variables.containsKey(name); }
  public Value getValue(String name) { return new Value(variables.get(name)); }
  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public String getString(String name) { return (String) variables.get(name); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }
  public Map<String, Object> getVariables() { return variables; }

  public void addListener(String name) { listened.add(name); }

  /** A user changed the variable through an element: it is read into the model, or blocked until reads are on again. */
  public void userChanged(String name, Object value) {
    setValue(name, value);
    if (!listened.contains(name)) return;
    if (updateSimulation) read(name);
    else {
      blockVariable(name);
      unread.add(name);
    }
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
    if (!update) return;
    for (String name : unread) read(name);
    unread.clear();
  }

  // Targets and actions

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Calls "target.method()" on that target's object, or "method()" on the simulation, and returns its result. */
  public Object invoke(String call) {
    if (call == null) return null;
    String text = call.trim();
    if (text.endsWith("()")) text = text.substring(0, text.length() - 2);
    int dot = text.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(text.substring(0, dot));
    try {
      return target.getClass().getMethod(text.substring(dot + 1)).invoke(target);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException("Error in " + call, exc.getCause());
    } catch (Exception exc) {
      throw new RuntimeException("Cannot call " + call, exc);
    }
  }

  // Elements

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.setup(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** One more place where resources are looked up. */
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toExternalForm()); }

  /** Gives each plotting panel a right-click menu with one entry per description page of the simulation. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof PlottingPanel2D)) continue;
      final JPopupMenu menu = new JPopupMenu();
      menu.addPopupMenuListener(new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
          menu.removeAll();
          for (final String title : simulation.getDescriptionPageTitles()) {
            JMenuItem item = new JMenuItem(title);
            item.addActionListener(e -> simulation.showDescriptionPage(title));
            menu.add(item);
          }
        }
        public void popupMenuWillBecomeInvisible(PopupMenuEvent event) { }
        public void popupMenuCanceled(PopupMenuEvent event) { }
      });
      ((PlottingPanel2D) element.getObject()).setPopupMenu(menu);
    }
  }

  // Life cycle

  /** Copies the model's values into the variables, lets each element take its bound properties, and redraws the plots. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof PlottingPanel2D) ((PlottingPanel2D) element.getObject()).render();
    }
  }

  public void initialize() { update(); }

  public void reset() { }
}
