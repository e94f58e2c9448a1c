/*
 * Menu item key set whose menu icon depends on LicenseType.isExtraTestOn(): while it reports true
 * the superclass icon lookup is used, otherwise the item gets no icon.
 */
package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.gui.locale.keysets.BundleMenuItemStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

class LicensedMenuItemStringKeySet extends BundleMenuItemStringKeySet
{
    private final LookupComponentPanelView.LookupButtonComponent buttonComponent;

    LicensedMenuItemStringKeySet(LookupComponentPanelView.LookupButtonComponent component, StringKey key)
    {
        super(key);
        buttonComponent = component;
    }

    protected ImageIcon getMenuImageIcon(boolean flag, String s)
                throws MissingResourceException
        {
            if (LicenseType.isExtraTestOn())
            {
                return super.getMenuImageIcon(flag, s);
            } else
            {
                // A null icon leaves the menu item text-only; the flag and string reach the
                // superclass only on the other branch.
                return null;
            }
        }
}
