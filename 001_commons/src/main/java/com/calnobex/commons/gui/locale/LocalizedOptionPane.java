/*
 * Static wrappers around JOptionPane that look up the message and title from a StringKey or an
 * OptionPaneStringKeySet before showing the box. Any lookup that throws MissingResourceException
 * is logged as a warning naming the key and replaced with null, so the box still appears without
 * that text. showConfirmDialog returns JOptionPane's chosen option value unchanged.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.OptionPaneStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.awt.Component;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Message and confirm boxes whose texts are read from the resource bundles.
 */
public class LocalizedOptionPane {

    private LocalizedOptionPane() {
    }

    /**
     * Message and title are looked up separately, so a missing title still leaves the message
     * shown.
     */
    public static void showMessageDialog(Component parent, StringKey message, StringKey title, int messageType) {
        JOptionPane.showMessageDialog(parent, getString(message), getString(title), messageType);
    }

    public static void showMessageDialog(Component parent, StringKey message, StringKey title, int messageType, Icon icon) {
        JOptionPane.showMessageDialog(parent, getString(message), getString(title), messageType, icon);
    }

    /**
     * Both lookups are tried even if the first fails; a key set missing both resources is logged
     * twice and the box shows neither text.
     */
    public static void showMessageDialog(Component parent, OptionPaneStringKeySet keySet, int messageType) {
        Object text = null;
        String title = null;
        try {
            text = keySet.getText();
        } catch (MissingResourceException e) {
            warn(keySet);
        }
        try {
            title = keySet.getTitle();
        } catch (MissingResourceException e) {
            warn(keySet);
        }
        JOptionPane.showMessageDialog(parent, text, title, messageType);
    }

    public static int showConfirmDialog(Component parent, StringKey message, StringKey title, int optionType) {
        return JOptionPane.showConfirmDialog(parent, getString(message), getString(title), optionType);
    }

    // a text that is not found stays blank
    private static String getString(StringKey key) {
        try {
            return key.getString();
        } catch (MissingResourceException e) {
            warn(key);
            return null;
        }
    }

    private static void warn(Object key) {
        Logger.getLogger(LocalizedOptionPane.class.getName()).warning(String.valueOf(key));
    }
}
