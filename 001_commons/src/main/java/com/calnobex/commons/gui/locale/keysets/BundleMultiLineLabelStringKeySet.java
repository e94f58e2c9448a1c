/*
 * Multi-line label key set whose text is the bundle string under the TEXT extension of the wrapped
 * key; missing entries throw.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BundleMultiLineLabelStringKeySet extends BundleStringKeySet implements MultiLineLabelStringKeySet {

    public BundleMultiLineLabelStringKeySet(StringKey key) {
        super(key);
    }

    public String getText() throws MissingResourceException {
        return getString(TEXT);
    }
}
