/*
 * Adds help support to modal dialogs: showHelp asks the subclass for a help URL and, when one is
 * given, opens it through a BrowserURLHandler provider. The handler class is loaded by name on
 * first use and cached in a static field shared by all instances, so later calls skip the lookup.
 * A malformed URL goes to handleException instead of propagating.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.util.BrowserURLHandler;
import com.calnobex.commons.util.StringKey;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class ButtonsDialogController extends ModalDialogController {
    protected ButtonsDialogController(StringKey title) {
        super(title);
    }

    /**
     * Caches the loaded handler class; null until showHelp first needs it.
     */
    static Class handlerClass;

    public void showHelp() {
        try {
            URL URL = getHelpURL();
            if (URL != null) {
				// The assignment inside the conditional loads and caches the class in one step;
				// the cast throws ClassCastException if the provider is not a BrowserURLHandler.
				BrowserURLHandler handler = (BrowserURLHandler) getProvider(handlerClass == null ? (handlerClass = loadClass(handlerClassName)) : handlerClass);
				handler.showURL(true, URL);
            }
        } catch (MalformedURLException e) {
            handleException(e);
        }
    }


    protected abstract URL getHelpURL() throws MalformedURLException;

    public abstract int show();

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError that carries the original
     * exception as its cause, so callers need not declare it.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }

    private static final String handlerClassName = decode("");

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        // Uses the same index-keyed XOR scheme as the other controllers, with its own five keys.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
