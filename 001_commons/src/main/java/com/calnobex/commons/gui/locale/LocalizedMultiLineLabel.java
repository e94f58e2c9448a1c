/*
 * LocalizedMultiLineLabel is a MultiLineLabel that takes its strings from a
 * MultiLineLabelLocalizator. Every constructor chains down to the five-argument one. Where they
 * leave it out, columns and rows default to 0 and bold to false, and a StringKey is wrapped in a
 * bundle key set.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.MultiLineLabel;
import com.calnobex.commons.gui.locale.keysets.BundleMultiLineLabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.MultiLineLabelStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.awt.Font;
import java.util.Locale;

public class LocalizedMultiLineLabel extends MultiLineLabel {
	private MultiLineLabelLocalizator localizator;

	public LocalizedMultiLineLabel(StringKey key) {
		this(0, 0, key, false);
	}

	public LocalizedMultiLineLabel(MultiLineLabelStringKeySet keySet) {
		this(0, 0, keySet, false);
	}

	public LocalizedMultiLineLabel(StringKey key, boolean bold) {
		this(0, 0, key, bold);
	}

	public LocalizedMultiLineLabel(int columns, int rows, StringKey key, boolean bold) {
		this(columns, rows, new BundleMultiLineLabelStringKeySet(key), bold);
	}

	/**
	 * The strings are applied before the font is set. Only the font's style changes, so its size
	 * is kept.
	 */
	public LocalizedMultiLineLabel(int columns, int rows, MultiLineLabelStringKeySet keySet, boolean bold) {
		super(columns, rows);
        localizator = new MultiLineLabelLocalizator(this, keySet);
		localizator.setLocale(Locale.getDefault());

		// PLAIN clears any bold or italic the default font had, so passing false really means not
		// bold. For example, true gives Font.BOLD at the current size.
		setFont( getFont().deriveFont( bold ? Font.BOLD : Font.PLAIN ) );
	}

	public Localizator getLocalizator() {
		return localizator;
	}
    
    public void setKey(StringKey key) {
        localizator.setKey(key);
    }

    public void setKeySet(MultiLineLabelStringKeySet keySet) {
        localizator.setKeySet(keySet);
    }
}
