/*
 * Dialog key set whose only entry is the title, read from the TITLE extension of the wrapped
 * bundle key.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BundleDialogStringKeySet extends BundleStringKeySet implements DialogStringKeySet {

    public BundleDialogStringKeySet(StringKey key) {
        super(key);
    }

    public String getTitle() throws MissingResourceException {
        return getString(TITLE);
    }
}
