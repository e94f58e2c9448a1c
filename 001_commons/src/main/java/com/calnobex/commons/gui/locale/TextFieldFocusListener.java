package com.calnobex.commons.gui.locale;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the whole text when the field gets the focus, so that typing replaces it.
 */
public class TextFieldFocusListener extends FocusAdapter {

  private final LocalizedTextField textField;

  public TextFieldFocusListener(LocalizedTextField textField) {
    this.textField = textField;
  }

  public void focusGained(FocusEvent e) {
    // A temporary focus change, such as a window switch, does not reselect the text.
    if (!e.isTemporary()) {
      textField.selectAll();
    }
  }
}
