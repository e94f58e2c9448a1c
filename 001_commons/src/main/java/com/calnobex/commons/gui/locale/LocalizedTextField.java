/*
 * Text field that pairs a TextFieldLocalizator with an undo handler and a focus listener. All
 * constructors funnel into the columns-plus-key-set constructor, and that handler's history is
 * cleared whenever text is set from code.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.TextComponentPopupMenu;
import com.calnobex.commons.gui.locale.keysets.BundleTextFieldStringKeySet;
import com.calnobex.commons.gui.locale.keysets.TextFieldStringKeySet;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.util.UndoRedoHandler;

import java.util.Locale;

import javax.swing.JTextField;

public class LocalizedTextField extends JTextField implements Localizable {

  private TextFieldLocalizator localizator;
  private UndoRedoHandler undoRedoHandler;

  /**
   * Default width in columns, used by the constructors that take no column count.
   */
  public static final int COLUMNS = 30;

  public LocalizedTextField(TextFieldStringKeySet keySet) {
    this(COLUMNS, keySet);
  }

  public LocalizedTextField(StringKey key) {
    this(COLUMNS, key);
  }

  public LocalizedTextField(int columns, StringKey key) {
    // Wraps a single bundle key in a key set.
    this(columns, new BundleTextFieldStringKeySet(key));
  }

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public LocalizedTextField(int columns, TextFieldStringKeySet keySet) {
    super(columns);
    UiUtil.setWindowsCopyPaste(this);
    // Created before the localizator, because the setText override calls this handler and must not
    // see null if localization sets text.
    undoRedoHandler = new TextComponentPopupMenu(this, null).getUndoRedoHandler();
    localizator = new TextFieldLocalizator(this, keySet);
    localizator.setLocale(Locale.getDefault());
    addFocusListener(new TextFieldFocusListener(this));
  }

  public Localizator getLocalizator() {
    return localizator;
  }

  /**
   * Replaces all keys at once through the localizator.
   */
  public void setKeySet(TextFieldStringKeySet keySet) {
    localizator.setKeySet(keySet);
  }

  public void setText(String text) {
    super.setText(text);
    // Clears the handler's history so undo cannot return to text that was replaced from code.
    undoRedoHandler.discardAllEdits();
  }
}
