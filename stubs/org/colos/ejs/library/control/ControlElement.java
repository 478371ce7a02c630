/* Stand-in, written from this project's calls, for the simulation runtime's view element base class. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of a view. A property's value text is a quoted constant, a bare variable name or
 * %name% (bound: taken again on each update), %target.method()% (that method's result, asked
 * again on each update), or any other constant.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name, variable, parent, action, secondAction;
  protected String position = "center";
  private final Map<String, String> bound = new LinkedHashMap<String, String>();

  public void setup(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  /** The object the view casts to. */
  public abstract Object getObject();

  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  /** Takes a property's value; a property the element does not know changes nothing. */
  protected void apply(String property, Object value) { }

  /** Places a child element whose parent this element is. */
  protected void addChild(ControlElement child) { }

  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "parent":
        parent = value;
        control.getElement(parent).addChild(this);
        return this;
      case "position":
        position = value;
        if (parent != null) control.getElement(parent).addChild(this);
        return this;
      case "action": case "dragaction": action = value; return this;
      case "_ejs_SecondAction_": secondAction = value; return this;
      case "variable": variable = value; break;
      default:
    }
    boolean isBound = !"parameterName".equals(property)
      && (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.hasVariable(value));
    if (isBound) bound.put(property, value);
    else bound.remove(property);
    apply(property, isBound ? evaluate(value) : value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
    return this;
  }

  private Object evaluate(String text) {
    String inner = text.startsWith("%") ? text.substring(1, text.length() - 1) : text;
    return inner.contains("(") ? control.invoke(inner) : control.getValue(inner).getObject();
  }

  /** Takes the bound properties again. */
  public void refresh() {
    for (Map.Entry<String, String> entry : bound.entrySet()) apply(entry.getKey(), evaluate(entry.getValue()));
  }

  /** A user's change: writes the variable, then runs the element's action and the second action. */
  protected void userChanged(Object value) {
    if (variable != null) control.userChanged(variable, value);
    control.invoke(action);
    control.invoke(secondAction);
  }

  // Conversions of property values

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  public static int toInt(Object value) { return (int) Math.round(toDouble(value)); }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** A colour by name, such as RED or red. */
  public static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    try {
      return (Color) Color.class.getField(value.toString().trim().toUpperCase()).get(null);
    } catch (Exception exc) {
      return Color.BLACK;
    }
  }

  /** Two numbers "a,b", as a size or a location. */
  public static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { toInt(parts[0]), toInt(parts[1]) };
  }

  /** "border", "GRID:rows,cols,hgap,vgap" or "FLOW:align,hgap,vgap". */
  public static LayoutManager toLayout(Object value) {
    String[] parts = value.toString().split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "GRID": return new GridLayout(toInt(parts[1]), toInt(parts[2]), toInt(parts[3]), toInt(parts[4]));
      case "FLOW":
        int align = "left".equalsIgnoreCase(parts[1]) ? FlowLayout.LEFT : "right".equalsIgnoreCase(parts[1]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, toInt(parts[2]), toInt(parts[3]));
      default: return new BorderLayout();
    }
  }

  /** The border layout place of a position such as center, south or east. */
  public String getConstraint() {
    return Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase();
  }
}
