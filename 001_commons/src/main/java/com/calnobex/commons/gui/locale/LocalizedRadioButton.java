/*
 * Radio button whose caption is driven by a RadioButtonLocalizator, with the key replaceable after
 * construction.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import javax.swing.JRadioButton;

public class LocalizedRadioButton extends JRadioButton implements Localizable {

  private RadioButtonLocalizator localizator;


  public LocalizedRadioButton(StringKey caption) {
    this(caption, false);
    init();
  }

  public LocalizedRadioButton(StringKey caption, boolean selected) {
    // The null text leaves the caption to the localizator built on the next line.
    super((String) null, selected);
    localizator = new RadioButtonLocalizator(this, caption);
    init();
  }

  private void init() {
  }

  public Localizator getLocalizator() {
    return localizator;
  }

  /**
   * Hands the new key to the localizator, which owns the caption text.
   */
  public void setKey(StringKey key) {
    localizator.setKey(key);
  }
}
