/*
 * A modal dialog with an OK button and an optional Help button, always right-aligned, with OK as
 * the default button. The two constructors differ only in the owner type.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;

public class OkDialogView extends DialogView {
	private final LocalizedButton okButton = new LocalizedButton(new CommonsStringKey("OkDialogView.ok"));
	/**
	 * Stays null unless hasHelp is set, so getHelpButton may return null; addButtons skips the
	 * null.
	 */
	private LocalizedButton helpButton;

	public OkDialogView(Frame owner, StringKey key, boolean cancelable, boolean hasHelp, boolean resizable) {
		super(owner, key, true);
		init(hasHelp, resizable);
	}

	public OkDialogView(Dialog owner, StringKey key, boolean cancelable, boolean hasHelp, boolean resizable) {
		super(owner, key, true);
		init(hasHelp, resizable);
	}

	private void init(boolean hasHelp, boolean resizable) {
		if (hasHelp) {
			helpButton = new LocalizedButton(new CommonsStringKey("OkDialogView.help"));
		}
		setResizable(resizable);
		// false right-aligns the buttons.
		addButtons(false, new JButton[] {okButton, helpButton});
		getRootPane().setDefaultButton(okButton);
	}

	public LocalizedButton getOkButton() {
		return okButton;
	}

	public LocalizedButton getHelpButton() {
		return helpButton;
	}
}
