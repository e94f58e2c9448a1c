/*
 * Label key set that reads text, icon and tool tip from extensions of one bundle key. Each getter
 * throws MissingResourceException when its own entry is missing.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

public class BundleLabelStringKeySet extends BundleStringKeySet implements LabelStringKeySet {

    public BundleLabelStringKeySet(StringKey key) {
        super(key);
    }

    public String getText() throws MissingResourceException {
        return getString(TEXT);
    }

    public ImageIcon getIcon() throws MissingResourceException {
        return getImageIcon(ICON);
    }

    public String getTooltip() throws MissingResourceException {
        return getString(TOOLTIP);
    }
}
