/*
 * Menu key set whose text is the bundle string under the TEXT extension of the wrapped key; a
 * missing entry throws.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BunbleMenuStringKeySet extends BundleStringKeySet implements LocalizedMenuStringKeySet {

    public BunbleMenuStringKeySet(StringKey key) {
        super(key);
    }

    public String getText() throws MissingResourceException {
        return getString(TEXT);
    }
}
