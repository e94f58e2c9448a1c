/*
 * A modal dialog with OK, Cancel and an optional Help button below the DialogView container. The
 * four-argument constructors default to a fixed size and centred buttons. Every construction path
 * runs init once; init builds the button row and makes OK the default button. Callers attach
 * behaviour through the getters.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;

public class OkCancelDialogView extends DialogView {
	private final LocalizedButton okButton = new LocalizedButton(new CommonsStringKey("OkCancelDialogView.ok"));
	private final LocalizedButton cancelButton = new LocalizedButton(new CommonsStringKey("OkCancelDialogView.cancel"));
	/**
	 * Stays null unless hasHelp is set, so getHelpButton may return null; addButtons leaves the
	 * null out of the row.
	 */
	private LocalizedButton helpButton;

	public OkCancelDialogView(Frame owner, StringKey key, boolean cancelable, boolean hasHelp) {
		this(owner, key, cancelable, hasHelp, false, true);
	}

	public OkCancelDialogView(Dialog owner, StringKey key, boolean cancelable, boolean hasHelp) {
		this(owner, key, cancelable, hasHelp, false, true);
	}

	public OkCancelDialogView(Frame owner, StringKey key, boolean cancelable, boolean hasHelp, boolean resizable,
			boolean centered) {
		super(owner, key, true);
		init(cancelable, hasHelp, resizable, centered);
	}

	public OkCancelDialogView(Dialog owner, StringKey key, boolean cancelable, boolean hasHelp, boolean resizable,
			boolean centered) {
		super(owner, key, true);
		init(cancelable, hasHelp, resizable, centered);
	}

	private void init(boolean cancelable, boolean hasHelp, boolean resizable, boolean centered) {
		if (hasHelp) {
			helpButton = new LocalizedButton(new CommonsStringKey("OkCancelDialogView.help"));
		}
		// A dialog that is not cancelable keeps the Cancel button, but disabled.
		cancelButton.setEnabled(cancelable);
		setResizable(resizable);
		addButtons(centered, new JButton[] {okButton, cancelButton, helpButton});
		// Enter in the dialog presses OK.
		getRootPane().setDefaultButton(okButton);
	}

	public LocalizedButton getOkButton() {
		return okButton;
	}

	public LocalizedButton getCancelButton() {
		return cancelButton;
	}

	public LocalizedButton getHelpButton() {
		return helpButton;
	}
}
