/* Stand-in, written from this project's calls, for the simulation runtime's analytic curve element. */
package org.colos.ejs.library.control.displayejs;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.janino.ExpressionEvaluator;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * points values of the variable, evenly from min to max, give the points (functionx, functiony):
 * Java expressions in which any numeric view variable may stand by name. With parameterName and
 * parameterValues, one curve per value, the parameter taking it in place of the view variable.
 */
public class ControlAnalyticCurve extends ControlElement {
  private final InteractivePoligon poligon = new InteractivePoligon();
  private final Map<String, ExpressionEvaluator> compiled = new HashMap<String, ExpressionEvaluator>();
  private String variableName = "x", functionX = "x", functionY = "0", parameterName;
  private Object parameterValues;
  private int points = 2;
  private double min, max = 1;

  public Object getObject() { return poligon; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": variableName = value.toString(); break;
      case "functionx": functionX = value.toString(); break;
      case "functiony": functionY = value.toString(); break;
      case "parameterName": parameterName = value.toString(); break;
      case "parameterValues": parameterValues = value; break;
      case "points": points = toInt(value); break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      case "color": poligon.setColor(toColor(value)); break;
      case "stroke": poligon.setLineWidth((float) toDouble(value)); break;
      case "visible": poligon.setVisible(toBoolean(value)); break;
      default:
    }
  }

  /** Samples the curves again from the current values. */
  public void refresh() {
    super.refresh();
    List<String> names = new ArrayList<String>();
    List<Object> values = new ArrayList<Object>();
    for (Map.Entry<String, Object> entry : control.getVariables().entrySet()) {
      if (!(entry.getValue() instanceof Number) || entry.getKey().equals(variableName)) continue;
      names.add(entry.getKey());
      values.add(entry.getValue());
    }
    int parameter = parameterName == null ? -1 : names.indexOf(parameterName);
    if (parameterName != null && parameter < 0) {
      names.add(parameterName);
      values.add(0.0);
      parameter = names.size() - 1;
    }
    names.add(variableName);
    values.add(0.0);
    int count = parameter < 0 || parameterValues == null ? 1 : Array.getLength(parameterValues);
    List<double[][]> curves = new ArrayList<double[][]>();
    try {
      ExpressionEvaluator x = compile(functionX, names, values), y = compile(functionY, names, values);
      Object[] arguments = values.toArray();
      for (int c = 0; c < count; c++) {
        if (parameter >= 0 && parameterValues != null) arguments[parameter] = Array.get(parameterValues, c);
        double[][] curve = new double[2][Math.max(points, 0)];
        for (int i = 0; i < points; i++) {
          arguments[arguments.length - 1] = points > 1 ? min + i * (max - min) / (points - 1) : min;
          curve[0][i] = ((Number) x.evaluate(arguments)).doubleValue();
          curve[1][i] = ((Number) y.evaluate(arguments)).doubleValue();
        }
        curves.add(curve);
      }
    } catch (Exception exc) {
      System.err.println("Curve " + name + ": " + exc);
      curves.clear();
    }
    poligon.setCurves(curves);
  }

  /** The expression compiled for these names, each a double but for the view's int variables. */
  private ExpressionEvaluator compile(String expression, List<String> names, List<Object> values) throws Exception {
    String key = expression + names;
    ExpressionEvaluator evaluator = compiled.get(key);
    if (evaluator != null) return evaluator;
    Class<?>[] types = new Class<?>[names.size()];
    for (int i = 0; i < types.length; i++) types[i] = values.get(i) instanceof Integer ? int.class : double.class;
    evaluator = new ExpressionEvaluator();
    evaluator.setParameters(names.toArray(new String[0]), types);
    evaluator.setExpressionType(double.class);
    evaluator.cook(expression);
    compiled.put(key, evaluator);
    return evaluator;
  }
}
