/*
 * A button whose texts come from a key set applied by a DefaultButtonLocalizator. The StringKey
 * constructor wraps the key in a BundleButtonStringKeySet. setKey hands a new key to that same
 * localizator, which getLocalizator exposes.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleButtonStringKeySet;
import com.calnobex.commons.gui.locale.keysets.ButtonStringKeySet;
import com.calnobex.commons.util.StringKey;

import javax.swing.JButton;

public class LocalizedButton extends JButton implements Localizable {

    private DefaultButtonLocalizator localizator;

    public LocalizedButton(StringKey key) {
        this(new BundleButtonStringKeySet(key));
    }

    public LocalizedButton(ButtonStringKeySet keySet) {
        localizator = new DefaultButtonLocalizator(this, keySet);
    }

    public Localizator getLocalizator() {
        return localizator;
    }

    public void setKey(StringKey key) {
        localizator.setKey(key);
    }
}
