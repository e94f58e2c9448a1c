/*
 * Child browser window that never shows a page. Of its methods, only setVisible does anything: it
 * shows an error message dialog over the controller's owner window. The dialog's title and text
 * come from two entries of messages, each turned into a commons string key.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.jniwrapper.jxbrowser.WebBrowser;
import com.jniwrapper.jxbrowser.WebBrowserWindow;

import javax.swing.JOptionPane;

/**
 * Shows an error message instead of opening the requested child window
 *
 */
class ErrorDialogBrowserWindow implements WebBrowserWindow {
    private final SingleBrowserPageController controller;

    ErrorDialogBrowserWindow(SingleBrowserPageController controller)

    {
        this.controller = controller;
    }

    /**
     * Browser, modality, size and close requests are all ignored, and so is the visibility flag
     * passed to setVisible.
     */
    public void setWebBrowser(WebBrowser webBrowser) {
    }

    public void setModal(boolean b) {
    }

    public void setVisible(boolean b) {
        // The second entry of messages supplies the title key and the first supplies the message
        // key.
        StringKey title = CommonsStringKey.getCommonsStringKey(messages[1]);
        StringKey message = CommonsStringKey.getCommonsStringKey(messages[0]);
        LocalizedOptionPane.showMessageDialog(SingleBrowserPageController.getOwner(controller), title, message, JOptionPane.ERROR_MESSAGE);
    }

    public void setSize(int width, int height) {
    }

    public void close() {
    }

    /**
     * Both entries are built once, when the class loads, by passing them through decode.
     */
    private static final String[] messages = new String[]{
            decode(""),
            decode(""),
    };

    // XOR-decodes an obfuscated string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // The key repeats with period five. For example, index 7 gives 7 % 5 = 2, so that
        // character is XORed with the case 2 key.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 55;
                    break;
            }
            // Applying the same XOR a second time restores the input, so this operation is its own
            // inverse.
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }
}
