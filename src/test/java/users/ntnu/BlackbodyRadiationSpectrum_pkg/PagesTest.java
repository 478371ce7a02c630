/*
 * Checks the description pages and the locale handling, starting from a fresh program before each
 * test. The plot's popup menu must open the page in a window of its own, and the page lookup must
 * fall back from a missing locale to the default entry. The labels must change only for zh_tw.
 * Disabling the init page must stop reset from filling the arrays.
 */
package users.ntnu.BlackbodyRadiationSpectrum_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Before;
import org.junit.Test;

/** The description page, its locale, the Chinese labels and the init page switch. */
public class PagesTest extends ProgramTest {
  private static final String PAGE = "Blackbody Radiation Spectrum";

  @Before
  public void startProgram() { start(); }

  @Test
  public void plotMenuOpensTheDescriptionPage() throws Exception {
    JPopupMenu menu = view.PlottingPanel.getPopupMenu();
    // The menu is shown as a user would show it, and its first item, which carries the page's
    // title, is then clicked.
    onEdt(() -> menu.show(view.PlottingPanel, 100, 100));
    JMenuItem item = (JMenuItem) menu.getComponent(0);
    assertEquals(PAGE, item.getText());
    onEdt(item::doClick);
    // The description window is found among all open windows by its title.
    JFrame window = (JFrame) Arrays.stream(Window.getWindows())
      .filter(w -> w.isShowing() && w instanceof JFrame && PAGE.equals(((JFrame) w).getTitle())).findFirst().get();
    JEditorPane page = find(window.getContentPane(), JEditorPane.class).get(0);
    // The page loads in the background, so the test polls its text up to 50 times at 100 ms, five
    // seconds in all, before asserting.
    for (int i = 0; i < 50 && !page.getText().contains(PAGE); i++) Thread.sleep(100);
    assertTrue(page.getText().contains(PAGE));
  }

  @Test
  public void pageForALocaleFallsBackToTheDefault() {
    String link = "/users/ntnu/BlackbodyRadiationSpectrum/BlackbodyRadiationSpectrum.html";
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    // No Spanish entry exists for the program's own page, so the link of its default page comes
    // back.
    assertEquals(link, BlackbodyRadiationSpectrum._getHtmlPageClassInfo(PAGE, spanish).getLink());
    BlackbodyRadiationSpectrum._addHtmlPageInfo("Localized", "_default_", "Page", "/default.html");
    BlackbodyRadiationSpectrum._addHtmlPageInfo("Localized", "es", "Página", "/es.html");
    BlackbodyRadiationSpectrum._addHtmlPageInfo("Unknown code", "xx_QQ", "Page", "/xx.html");
    assertEquals("/es.html", BlackbodyRadiationSpectrum._getHtmlPageClassInfo("Localized", spanish).getLink());
    // German has no entry, so the _default_ one answers. A page with only an unknown locale code,
    // and a name never added, both give null.
    assertEquals("/default.html", BlackbodyRadiationSpectrum._getHtmlPageClassInfo("Localized", LocaleItem.getLocaleItem("de")).getLink());
    assertNull(BlackbodyRadiationSpectrum._getHtmlPageClassInfo("Unknown code", LocaleItem.getLocaleItem("_default_")));
    assertNull(BlackbodyRadiationSpectrum._getHtmlPageClassInfo("No such page", spanish));
  }

  @Test
  public void chineseLabelsChangeOnlyForZhTw() {
    // Only zh_tw replaces the label texts, and the view's resources then return the model's new
    // strings.
    model.init("en");
    assertEquals("$\theta$", model.l_title);
    model.init("zh_tw");
    assertNotEquals("$\theta$", model.l_title);
    assertEquals(model.l_title, view.getString("l_title"));
    assertEquals(model.l_T, view.getString("l_T"));
  }

  @Test
  public void initPageSwitchSkipsTheInitialization() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is swapped for a buffer to catch the message, and put back in finally even if the
    // call throws.
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("Other Page", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: Other Page"));
    // A reset with the init page enabled fills the family again, so TS[0] is 6000.
    model._reset();
    assertEquals(6000, model.TS[0], 1e-9);
    // With "Init Page" disabled, reset leaves TS and z at zeros, so that page is what fills them.
    model._setPageEnabled("Init Page", false);
    model._reset();
    assertEquals(0, model.TS[0], 0);
    assertEquals(0, model.z[model.nz - 1][0], 0);
  }
}
