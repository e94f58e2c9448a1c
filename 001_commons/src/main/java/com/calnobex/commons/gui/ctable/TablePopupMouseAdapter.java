/*
 * Attaches a popup menu to a table. On a popup-trigger mouse event it makes sure the clicked row
 * is selected and shows the menu at the click point. addPopup2Table is the only way to create an
 * instance, because the constructor is private.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;
import com.calnobex.commons.util.Util;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class TablePopupMouseAdapter extends ErrorProofMouseAdapter {
    private CustomizableTable table;
    private JPopupMenu popupMenu;

    private TablePopupMouseAdapter(CustomizableTable table, JPopupMenu popupMenu) {
        this.table = table;
        this.popupMenu = popupMenu;
    }

    /**
     * Both press and release are checked because platforms differ in which of the two reports
     * isPopupTrigger.
     */
    @Override
    public void mousePressedProofed(MouseEvent e) {
        handlePopupTrigger(e);
    }

    @Override
    public void mouseReleasedProofed(MouseEvent e) {
        handlePopupTrigger(e);
    }

    private void handlePopupTrigger(MouseEvent e) {
        if (e.isPopupTrigger()) {
            selectRowAt(e);
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    private void selectRowAt(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());

        // A click inside the current selection keeps a multi-row selection; a click elsewhere
        // replaces it with the clicked row.
        if (!Util.contains(table.getSelectedRows(), row))
            table.getSelectionModel().setSelectionInterval(row, row);
    }

    /**
     * Registers the menu with the table and installs the listener; each call adds another
     * listener.
     */
    public static void addPopup2Table(JPopupMenu menu, CustomizableTable table) {
        table.add(menu);
        table.addMouseListener(new TablePopupMouseAdapter(table, menu));
    }
}
