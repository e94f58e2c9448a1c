/*
 * Clickable label whose text and URL come from a UrlLabelLocalizator. A click opens the URL that
 * the localizator last stored on the label.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.ClickableLabel;
import com.calnobex.commons.gui.locale.keysets.BundleURLLabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.os.Platform;

import java.util.Locale;

public class LocalizedURLLabel extends ClickableLabel implements Localizable {

  private UrlLabelLocalizator localizator;
  /**
   * Null until the localizator stores an address through assignUrl; onClick passes whatever value
   * is here.
   */
  private String url;

  public LocalizedURLLabel(String url) {
    // Uses the address as its own visible title.
    this(url, url);
  }

  public LocalizedURLLabel(String url, String title) {
    this(new SimpleURLLabelStringKeySet(url, title));
  }

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public LocalizedURLLabel(StringKey key) {
    this(new BundleURLLabelStringKeySet(key));
  }

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public LocalizedURLLabel(URLLabelStringKeySet keySet) {
    localizator = new UrlLabelLocalizator(this, keySet);
    localizator.setLocale(Locale.getDefault());
    init();
  }

  /**
   * Shows the address as its title; both setURL variants replace the whole key set.
   */
  public void setURL(String url) {
    setKeySet(new SimpleURLLabelStringKeySet(url, url));
  }

  public void setURL(String url, String title) {
    setKeySet(new SimpleURLLabelStringKeySet(url, title));
  }

  public void setKey(StringKey key) {
    localizator.setKey(key);
  }

  public void setKeySet(URLLabelStringKeySet keySet) {
    localizator.setKeySet(keySet);
  }

  private void init() {
  }

  public Localizator getLocalizator() {
    return localizator;
  }

  protected void onClick() {
    // Opens the address currently stored in the url field, which may differ from the displayed
    // text.
    Platform.openURL(url);
  }

  // lets the localizator store the address opened on click
  static String assignUrl(LocalizedURLLabel label, String url) {
    label.url = url;
    return url;
  }
}
