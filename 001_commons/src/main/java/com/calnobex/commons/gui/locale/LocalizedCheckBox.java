/*
 * LocalizedCheckBox is a JCheckBox that gets its strings from a CheckBoxLocalizator built from a
 * bundle key set. setKey and setKeySet pass straight to that localizator.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleCheckBoxStringKeySet;
import com.calnobex.commons.gui.locale.keysets.CheckBoxStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;

import javax.swing.JCheckBox;

public class LocalizedCheckBox extends JCheckBox implements Localizable {

	private CheckBoxLocalizator localizator;

	public LocalizedCheckBox(StringKey key) {
		this.localizator = new CheckBoxLocalizator(this, new BundleCheckBoxStringKeySet(key));
		// Default-locale strings are applied before initialize runs.
		this.localizator.setLocale(Locale.getDefault());
		initialize();
	}
	
	private void initialize() {
		// nothing
	}

	public Localizator getLocalizator() {
		return localizator;
	}

	public void setKey(StringKey key) {
		this.localizator.setKey(key);
	}

	public void setKeySet(CheckBoxStringKeySet keySet) {
		this.localizator.setKeySet(keySet);
	}

}
