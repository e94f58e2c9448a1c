/*
 * LocalizedMenu is a JMenu that takes its strings from a MenuLocalizator and accepts only
 * localized items when assertions are enabled.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BunbleMenuStringKeySet;
import com.calnobex.commons.gui.locale.keysets.LocalizedMenuStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class LocalizedMenu extends JMenu implements Localizable {
	private Localizator localizator;

	public LocalizedMenu(StringKey key) {
		this(new BunbleMenuStringKeySet(key));
	}

	public LocalizedMenu(LocalizedMenuStringKeySet keySet) {
		this(true, keySet);
	}

	/**
	 * The public constructors pass true for needsCloseOperation; subclasses can pass false through
	 * this one.
	 */
	protected LocalizedMenu(boolean needsCloseOperation, LocalizedMenuStringKeySet keySet) {
		super();
        localizator = new MenuLocalizator(this, needsCloseOperation, keySet);
		localizator.setLocale(Locale.getDefault());
	}

	public Localizator getLocalizator() {
		return localizator;
	}

	/**
	 * With assertions on, anything other than the four localized item types fails. JMenu's
	 * add(String) and add(Action) also come through here with plain JMenuItems, so they fail too.
	 * With assertions off, any item is accepted.
	 */
	public JMenuItem add(JMenuItem item) {
		assert(item instanceof LocalizedMenuItem || item instanceof LocalizedCheckBoxMenuItem || item instanceof LocalizedMenu || item instanceof LocalizedRadioButtonMenuItem);
		
		return super.add(item);
	}
}
