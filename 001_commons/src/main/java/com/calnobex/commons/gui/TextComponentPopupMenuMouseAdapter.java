/*
 * Shows the popup menu over its text component at the mouse position. The trigger is checked on
 * both press and release because platforms differ in which of the two reports isPopupTrigger.
 * Checking only one of them would miss the menu on some systems.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofMouseAdapter;

import java.awt.event.MouseEvent;

import javax.swing.text.JTextComponent;

class TextComponentPopupMenuMouseAdapter extends ErrorProofMouseAdapter {
    private final TextComponentPopupMenu popupMenu;
    private final JTextComponent component;

    TextComponentPopupMenuMouseAdapter(TextComponentPopupMenu popupMenu, JTextComponent component) {
        this.popupMenu = popupMenu;
        this.component = component;
    }

    public void mousePressedProofed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            popupMenu.show(component, e.getX(), e.getY());
        }
    }

    public void mouseReleasedProofed(MouseEvent e) {
        if (e.isPopupTrigger()) {
            popupMenu.show(component, e.getX(), e.getY());
        }
    }
}
