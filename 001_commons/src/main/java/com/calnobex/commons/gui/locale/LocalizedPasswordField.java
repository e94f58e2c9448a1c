/*
 * Password field whose label text comes from a PasswordFieldLocalizator set to the default locale
 * at construction. It is wired to a popup menu's undo handler, and that history is cleared
 * whenever text is set from code.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.TextComponentPopupMenu;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.util.UndoRedoHandler;

import java.util.Locale;

import javax.swing.JPasswordField;

public class LocalizedPasswordField extends JPasswordField implements Localizable {

  private Localizator localizator;

  private UndoRedoHandler undoRedoHandler;

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public LocalizedPasswordField(StringKey key) {
    // Uses a default width of 30 columns.
    this(30, key);
  }

  @SuppressWarnings({"OverridableMethodCallInConstructor"})
  public LocalizedPasswordField(int columns, StringKey key) {
    super(columns);
    // Assigned before the localizator exists, because the setText override below calls this
    // handler and would hit a null if setText ran during localization.
    undoRedoHandler = new TextComponentPopupMenu(this, null).getUndoRedoHandler();
    localizator = new PasswordFieldLocalizator(this, key);
    localizator.setLocale(Locale.getDefault());
    UiUtil.setWindowsCopyPaste(this);
  }

  public void setText(String text) {
    super.setText(text);
    // Asks the handler to drop its edits, so undo cannot step back past text set from code.
    undoRedoHandler.discardAllEdits();
  }

  public Localizator getLocalizator() {
    return localizator;
  }

}
