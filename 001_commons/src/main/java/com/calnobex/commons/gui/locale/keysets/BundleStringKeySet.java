package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

/**
 * Base of the key sets that read their entries from the resource bundles:
 * each entry is an extension of the wrapped key.
 */
public class BundleStringKeySet {

    // entry names below the wrapped key, hidden like the program's other keys
    static final String TEXT = "";
    static final String ICON = "";
    static final String TOOLTIP = "";
    static final String TITLE = "";
    static final String URL = "";

    /**
     * Package-visible so that subclasses can build extensions of the key themselves.
     */
    final StringKey key;

    public BundleStringKeySet(StringKey key) {
        this.key = key;
    }

    /**
     * Throws MissingResourceException when the extended key has no entry. The localizators catch
     * it.
     */
    protected String getString(String name) throws MissingResourceException {
        return key.createExtension(name).getString();
    }

    protected ImageIcon getImageIcon(String name) throws MissingResourceException {
        return UiUtil.createImageIcon(getString(name));
    }

    /**
     * The localizators log this text when an entry is missing.
     */
    public String toString() {
        return String.valueOf(key);
    }
}
