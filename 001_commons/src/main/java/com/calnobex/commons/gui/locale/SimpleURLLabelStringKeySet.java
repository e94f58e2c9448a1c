package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;

/**
 * Key set of a URL label whose address and title are given as they are.
 */
public class SimpleURLLabelStringKeySet implements URLLabelStringKeySet {

  private final String url;
  private final String title;

  public SimpleURLLabelStringKeySet(String url, String title) {
    this.url = url;
    this.title = title;
  }

  public String getText() {
    return title;
  }

  public String getURL() {
    return url;
  }

  /**
   * The tool tip shows the address itself. No getter here throws MissingResourceException.
   */
  public String getTooltip() {
    return url;
  }
}
