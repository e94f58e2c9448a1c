/*
 * Client half of the link label: its Swing label gets a hand cursor and a mouse listener that
 * fires an action event to the server on every click. setText shows any text through
 * LinkUtilities.convertToHtml.
 */
package com.valnevo.ulc.community.linksupport.client;

import com.ulcjava.base.client.UILabel;
import com.valnevo.ulc.community.linksupport.shared.LinkUtilities;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * Client half of the link label: shows its text as a link and reports clicks to the server.
 */
public class UILinkLabel extends UILabel {

    @Override
    protected Object createBasicObject(Object[] arguments) {
        JLabel label = (JLabel) super.createBasicObject(arguments);
        label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        label.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                // No arguments are sent; the server's dispatcher builds the ActionEvent from the
                // label alone.
                fireEventULC("action", "actionPerformed", new Object[0]);
            }
        });
        return label;
    }

    public void setText(String text) {
        ((JLabel) getBasicComponent()).setText(LinkUtilities.convertToHtml(text));
    }
}
