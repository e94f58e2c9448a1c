/*
 * A modal dialog whose button row holds only a cancel button, placed below the DialogView
 * container. The two constructors differ only in the owner type, and both run init once.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JButton;

public class CancelDialogView extends DialogView {
	private final LocalizedButton cancelButton = new LocalizedButton(new CommonsStringKey("CancelDialogView.cancel"));

	public CancelDialogView(Frame owner, StringKey key, boolean cancelable, boolean hasHelp, boolean resizable,
			boolean centered) {
		super(owner, key, true);
		init(cancelable, resizable, centered);
	}

	public CancelDialogView(Dialog owner, StringKey key, boolean cancelable, boolean hasHelp, boolean resizable,
			boolean centered) {
		super(owner, key, true);
		init(cancelable, resizable, centered);
	}

	private void init(boolean cancelable, boolean resizable, boolean centered) {
		// A dialog that is not cancelable still shows the button, but disabled.
		cancelButton.setEnabled(cancelable);
		setResizable(resizable);
		// The row is centred or right-aligned, depending on centered.
		addButtons(centered, new JButton[] {cancelButton});
	}

	public LocalizedButton getCancelButton() {
		return cancelButton;
	}
}
