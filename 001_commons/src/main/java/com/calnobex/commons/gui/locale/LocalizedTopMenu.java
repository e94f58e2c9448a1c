/*
 * Builds a menu whose text comes from a bundle key set made from one string key, passing false as
 * the superclass flag.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BunbleMenuStringKeySet;
import com.calnobex.commons.util.StringKey;

/**
 * A menu of the menu bar.
 */
public class LocalizedTopMenu extends LocalizedMenu {

    public LocalizedTopMenu(StringKey key) {
        super(false, new BunbleMenuStringKeySet(key));
    }
}
