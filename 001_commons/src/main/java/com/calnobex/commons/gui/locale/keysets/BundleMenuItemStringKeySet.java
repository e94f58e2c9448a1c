/*
 * Menu item key set. The text comes from the bundle like the other key sets, but the icon is built
 * through UiUtil's menu icon factory.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

public class BundleMenuItemStringKeySet extends BundleStringKeySet implements MenuItemStringKeySet {

    public BundleMenuItemStringKeySet(StringKey key) {
        super(key);
    }

    public String getText() throws MissingResourceException {
        return getString(TEXT);
    }

    public ImageIcon getIcon() throws MissingResourceException {
        // Passes true, which asks for the empty-if-missing variant of the menu icon.
        return getMenuImageIcon(true, ICON);
    }

    // an empty icon keeps the menu texts aligned where an entry has none
    protected ImageIcon getMenuImageIcon(boolean emptyIfMissing, String name) throws MissingResourceException {
        // Unlike the base class's getImageIcon, this passes the extended key itself to the
        // factory, not the key's bundle string.
        return UiUtil.createMenuImageIcon(emptyIfMissing, key.createExtension(name));
    }
}
