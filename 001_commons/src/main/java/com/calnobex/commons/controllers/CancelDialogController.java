/*
 * Builds modal dialogs in which the cancel button, the Escape key and the window's close button
 * all close the dialog with a false argument. A help button appears only when a help key was
 * given, and that key's text serves as the help URL. show displays the dialog and returns the
 * fixed cancel code once showMe returns.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.views.CancelDialogView;
import com.calnobex.commons.views.DialogView;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public abstract class CancelDialogController extends ButtonsDialogController {

    /**
     * Null when only a title is given, which tells createView to leave out the help button.
     */
    private StringKey helpKey;

    protected CancelDialogController(StringKey title) {
        super(title);
    }

    protected CancelDialogController(StringKey helpKey, StringKey title) {
        this(title);
        this.helpKey = helpKey;
    }

    protected DialogView createView(Window parent, StringKey title) {
        // Picks the view constructor that matches the parent type, so the dialog is owned by a
        // frame or dialog parent. Any other parent, including null, yields an unowned dialog. The
        // fourth argument enables the help button only when a help key exists.
        CancelDialogView view = parent instanceof Frame ? new CancelDialogView((Frame) parent, title, true, helpKey != null, false, true) :
                (parent instanceof Dialog ? new CancelDialogView((Dialog) parent, title, true, helpKey != null, false, true) : new CancelDialogView((Frame) null, title, true, helpKey != null, false, true));
        LocalizedButton cancelButton = view.getCancelButton();
        CancelDialogAction action = new CancelDialogAction(this);
        // Binds Escape anywhere in the focused window to the same action as the button, so either
        // one cancels.
        UiUtil.addHotKey(cancelButton, action, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), hotKeyActionName, JComponent.WHEN_IN_FOCUSED_WINDOW);
        cancelButton.addActionListener(action);
        return view;
    }

    /**
     * Gives package-level static access to the private cancel method.
     */
    static void cancelDialog(CancelDialogController controller) {
		controller.cancel();
	}
    
	private void cancel() {
		close(false);
    }
	
	/**
	 * Treats a window-close request as a cancel.
	 */
	protected void windowClosing(WindowEvent event) {
		this.cancel();
	}

    /**
     * Uses the localized help string as the URL; a malformed value raises MalformedURLException,
     * which showHelp handles.
     */
    protected URL getHelpURL() throws MalformedURLException {
        return new URL(helpKey.getString());
    }

    public int show() {
        showMe();
        // result code reported for a cancelled dialog
        return 2;
    }

    private static final String hotKeyActionName = decode("");

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        // Uses the same index-keyed XOR scheme with this class's own five keys.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 69;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
