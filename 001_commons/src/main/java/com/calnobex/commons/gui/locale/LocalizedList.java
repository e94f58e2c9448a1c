/*
 * LocalizedList is a CustomizibleList that takes its strings from a ListLocalizator. The StringKey
 * constructor wraps the key in a bundle key set, and setKey and setKeySet pass changes to that
 * same localizator.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.list.views.CustomizibleList;
import com.calnobex.commons.gui.locale.keysets.BundleListStringKeySet;
import com.calnobex.commons.gui.locale.keysets.ListStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;

public class LocalizedList extends CustomizibleList implements Localizable {
	private ListLocalizator localizator;

	public LocalizedList(StringKey key) {
		this(new BundleListStringKeySet(key));
	}

	public LocalizedList(ListStringKeySet keySet) {
		super();
        localizator = new ListLocalizator(this, keySet);
		// The localizator is applied to the default locale right after the list is built.
		localizator.setLocale(Locale.getDefault());
	}

	public Localizator getLocalizator() {
		return localizator;
	}
    
    public void setKey(StringKey key) {
        localizator.setKey(key);
    }

    public void setKeySet(ListStringKeySet keySet) {
        localizator.setKeySet(keySet);
    }
}
