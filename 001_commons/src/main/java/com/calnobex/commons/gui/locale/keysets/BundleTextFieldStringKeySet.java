/*
 * Text field key set whose single entry, the tool tip, is read from the TOOLTIP extension of the
 * wrapped key.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

public class BundleTextFieldStringKeySet extends BundleStringKeySet implements TextFieldStringKeySet {

    public BundleTextFieldStringKeySet(StringKey key) {
        super(key);
    }

    public String getTooltip() throws MissingResourceException {
        return getString(TOOLTIP);
    }
}
