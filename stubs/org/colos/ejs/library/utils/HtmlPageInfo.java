/* Stand-in, written from this project's calls, for the simulation runtime's description page entry. */
package org.colos.ejs.library.utils;

/** A description page: its language, its title and the resource it is read from. */
public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title, link;

  public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
    this.localeItem = localeItem;
    this.title = title;
    this.link = link;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public String getTitle() { return title; }
  public String getLink() { return link; }
}
