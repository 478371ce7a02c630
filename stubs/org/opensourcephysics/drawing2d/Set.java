/* Stand-in, written from this project's calls, for the physics library's set of elements. */
package org.opensourcephysics.drawing2d;

import java.util.ArrayList;
import java.util.List;

/** A number of texts, each placed and set on its own. */
public class Set implements PlottingPanel2D.Drawable {
  private final List<ElementText> elements = new ArrayList<ElementText>();

  public void setNumberOfElements(int number) {
    while (elements.size() < number) elements.add(new ElementText());
    while (elements.size() > Math.max(0, number)) elements.remove(elements.size() - 1);
  }

  public int getNumberOfElements() { return elements.size(); }
  public ElementText elementAt(int index) { return elements.get(index); }

  public void addTo(PlottingPanel2D panel) {
    for (ElementText element : elements) element.addTo(panel);
  }
}
