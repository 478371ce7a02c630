/* Stand-in, written from this project's calls, for the simulation runtime's simulation base class. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model with its view: reset, initialize and update pass through here. Nothing in this
 * program plays (no play control, autoplay off), so there is no stepping thread.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, ended;
  private double fps;
  private int stepsPerDisplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Map<String, Dimension> pages = new LinkedHashMap<String, Dimension>();
  private final Map<String, JComponent> pagePanels = new LinkedHashMap<String, JComponent>();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(double fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  /**
   * These values are fixed because this stub never plays, unlike the runtime's Simulation, whose
   * play control runs a stepping thread.
   */
  public boolean isPlaying() { return false; }
  public boolean isPaused() { return true; }
  public void setEnded() { ended = true; }

  public void reset() {
    model._resetModel();
    if (view != null) view.reset();
    initialize();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void update() {
    if (ended) return;
    model._updateModel();
    if (view != null) view.update();
  }

  public void updateAfterModelAction() { update(); }

  /** The arguments these files define are read before the model exists; nothing more applies. */
  public void processArguments(String[] args) { }

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public void onExit() {
    for (String name : getWindowsList()) {
      Component window = view == null ? null : view.getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    model._freeMemory();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean flag) {
    if (item != null) localeItem = item;
    setViewLocale();
    recreateDescriptionPanel();
  }

  protected void setViewLocale() {
    if (view != null) view.update();
  }

  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, localeItem.getLocale());
    return text == null ? defaultValue : text;
  }

  public void addDescriptionPage(String title, int width, int height, boolean flag) {
    pages.put(title, new Dimension(width, height));
  }

  /** Builds a panel for each page, with the page that the model names for the current locale. */
  public void recreateDescriptionPanel() {
    pagePanels.clear();
    for (Map.Entry<String, Dimension> page : pages.entrySet()) {
      HtmlPageInfo info = model._getHtmlPageInfo(page.getKey(), localeItem);
      URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
      if (url == null) continue;
      JEditorPane pane = new JEditorPane();
      pane.setEditable(false);
      try {
        pane.setPage(url);
      } catch (java.io.IOException exc) {
        exc.printStackTrace();
        continue;
      }
      JScrollPane panel = new JScrollPane(pane);
      panel.setPreferredSize(page.getValue());
      panel.setName(info.getTitle());
      pagePanels.put(page.getKey(), panel);
    }
  }

  public List<String> getDescriptionPageTitles() { return new ArrayList<String>(pagePanels.keySet()); }

  /** Opens a window with the description page of that title. */
  public void showDescriptionPage(String title) {
    JComponent panel = pagePanels.get(title);
    if (panel == null) return;
    JFrame frame = new JFrame(panel.getName());
    frame.setContentPane(panel);
    frame.pack();
    frame.setVisible(true);
  }

  /** The applet that may hold a Moodle session, or null. */
  public LauncherApplet initMoodle() { return model._getApplet(); }
}
