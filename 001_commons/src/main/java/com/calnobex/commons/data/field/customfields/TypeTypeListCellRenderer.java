/*
 * List cell renderer that builds each cell through ErrorProofUtil and a ListCellRendererGetter.
 * The getter calls back into the default Swing rendering with a text of its choosing.
 */
package com.calnobex.commons.data.field.customfields;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a value type by its description.
 */
public class TypeTypeListCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        return (Component)ErrorProofUtil.getObject(new ListCellRendererGetter(this, value, list, index, isSelected, cellHasFocus));
    }

    /**
     * Static bridge that lets the getter reach the private getDefaultComponent; the text replaces
     * the raw value in the cell.
     */
    static Object getDefaultRendererComponent(TypeTypeListCellRenderer renderer, JList list, String text, int index, boolean isSelected, boolean cellHasFocus) {
        return renderer.getDefaultComponent(list, text, index, isSelected, cellHasFocus);
    }

    private Component getDefaultComponent(JList list, String text, int index, boolean isSelected, boolean cellHasFocus) {
        // Passing the text rather than the value makes the default renderer show that string.
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
