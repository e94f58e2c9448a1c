package com.calnobex.commons.gui.locale;

import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Edits the combo box's text in a localized text field (undo/redo menu, tool tip from the box's key).
 */
public class LocalizedComboBoxEditor extends BasicComboBoxEditor {

    public LocalizedComboBoxEditor(LocalizedComboBox comboBox) {
        // Replaces the field BasicComboBoxEditor made with a localized field of 9 columns that
        // uses the box's key.
        editor = new LocalizedTextField(9, LocalizedComboBox.getKey(comboBox));
    }

    public void setBorder(Border border) {
        editor.setBorder(border);
    }
}
