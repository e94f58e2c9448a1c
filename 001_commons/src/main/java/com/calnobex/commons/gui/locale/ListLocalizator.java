/*
 * Sets a LocalizedList's tool tip, the only string it takes, from its key set on each setLocale
 * call; the locale argument is not used. Unlike the label and check box localizers, a missing tool
 * tip here is logged as a warning naming the key set. setKey and setKeySet replace the key set and
 * apply it at once with the default locale.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleListStringKeySet;
import com.calnobex.commons.gui.locale.keysets.ListStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class ListLocalizator implements Localizator {

    private final LocalizedList list;

    private ListStringKeySet keySet;

    public ListLocalizator(LocalizedList list, ListStringKeySet keySet) {
        this.list = list;
        this.keySet = keySet;
    }

    public void setLocale(Locale locale) {
        try {
            list.setToolTipText(keySet.getTooltip());
        } catch (MissingResourceException e) {
            Logger.getLogger(ListLocalizator.class.getName()).warning(String.valueOf(keySet));
        }
    }

    public void setKey(StringKey key) {
        setKeySet(new BundleListStringKeySet(key));
    }

    public void setKeySet(ListStringKeySet keySet) {
        this.keySet = keySet;
        setLocale(Locale.getDefault());
    }
}
