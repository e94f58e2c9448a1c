/*
 * Spinner paired with a SpinnerLocalizator that is set to the default locale on construction.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class LocalizedSpinner extends JSpinner implements Localizable {

  private Localizator localizator;

  public LocalizedSpinner(SpinnerModel model, StringKey key) {
    super(model);
    localizator = new SpinnerLocalizator(this, key);
    localizator.setLocale(Locale.getDefault());
  }

  public LocalizedSpinner(StringKey key) {
    // Standard SpinnerNumberModel defaults: starts at 0, has no bounds and steps by 1.
    this(new SpinnerNumberModel(), key);
  }

  public Localizator getLocalizator() {
    return localizator;
  }
}
