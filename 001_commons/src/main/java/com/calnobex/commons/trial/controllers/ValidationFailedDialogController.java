/*
 * Runs the dialog shown when validation fails and reports the user's choice as a JOptionPane
 * option code. show resets result to CANCEL_OPTION, displays the dialog and returns result; the
 * quit handler sets it to cancel, and a successful retry through finish sets it to OK_OPTION. The
 * strings it needs come from keys, decoded once when the class loads.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.controllers.ButtonsDialogController;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.trial.views.ValidationFailedDialogView;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.Version;
import com.calnobex.commons.views.DialogView;

import javax.swing.JOptionPane;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

public class ValidationFailedDialogController extends ButtonsDialogController implements AboutPanelController.InfoProvider {
	
	private ValidationFailedDialogView dialogView;
	
	private int result = JOptionPane.CANCEL_OPTION;
	
	private String errorMessage;

	public ValidationFailedDialogController() {
		super(CommonsStringKey.getCommonsStringKey(keys[2]));
	}
	
	@Override
	protected void initController() throws Exception {
		// Looks up the class named by keys[0] once and caches it in controllerClass. It then casts
		// that class's provider to ApplicationControllerImpl and uses the provider's about panel
		// controller class as the content pane.
		setContentPane(((ApplicationControllerImpl) getProvider(controllerClass == null ? (controllerClass = classForName(keys[0])) : controllerClass)).getAboutPanelControllerClass());
	}

	@Override
	protected DialogView createView(Window parentWindow, StringKey title) {
		// The view needs a Frame or Dialog owner; any other window, including null, falls through
		// to a null Frame owner.
		if(parentWindow instanceof Frame) {
			dialogView = new ValidationFailedDialogView(title, (Frame) parentWindow);
		} else if(parentWindow instanceof Dialog) {
			dialogView = new ValidationFailedDialogView(title, (Dialog)parentWindow);
		} else {
			dialogView = new ValidationFailedDialogView(title, (Frame)null);
		}
		dialogView.getQuitButton().addActionListener( new ValidationCancelActionListener(this));	
		dialogView.getRetryButton().addActionListener(new ValidationRetryActionListener(this));
		dialogView.setResizable(false);
		return dialogView;
	}
	
	
	/**
	 * Only when _checkProperlyFilled passes does this collect the data, set result to OK_OPTION
	 * and close the dialog; otherwise it requests focus from the exception and the dialog stays
	 * open.
	 */
	public void finish() {
		try {
			_checkProperlyFilled();	
			
			collectAllData();
			
			result = JOptionPane.OK_OPTION;
			close(true);
		} catch(NotProperlyFilledFieldException ex) {
			requestFocus(ex);
		}
		
	}

	@Override
	protected void windowClosing(WindowEvent e) {
		validateAndClose();
	}

	/**
	 * Runs the same checks as finish but leaves result alone, so closing the window reports
	 * whatever result already holds, normally CANCEL_OPTION from show.
	 */
	private void validateAndClose() {
		try {
			_checkProperlyFilled();
			
			collectAllData();
			
			close(true);
		} catch(NotProperlyFilledFieldException ex) {
			requestFocus(ex);
		}
	}
	
	@Override
	protected void refreshData() {
		Version version = getApplicationController().getApplicationContstants().getVersion();		
		setTitle(CommonsStringKey.getCommonsStringKey(keys[1]).getString(version));
		getView().setResizable(false);
	}

	@Override
	protected URL getHelpURL() throws MalformedURLException {
		return null;
	}
	
	public boolean isShowUpgradeMessage() {
		return true;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public int show(String errorMessage) {
		this.errorMessage = errorMessage;
		return show();
	}
	
	public int show() {
		result = JOptionPane.CANCEL_OPTION;
		showMe();
		return result;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, keeping it as the cause, so callers
	 * need not handle a checked exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			NoClassDefFoundError error = new NoClassDefFoundError();
			error.initCause(e);
			throw error;
		}
	}

	static int setResult(ValidationFailedDialogController controller, int result) {
		controller.result = result;
		return result;
	}
	
	private static final String[] keys;
	
	static {
		keys = new String[] {
				decode(""),
				decode(""),
				decode("")
		};
	}

	// Strings are stored XOR-encoded with a five-step key
	private static String decode(String encoded) {
		// XOR with a fixed mask is its own inverse, so running the same masks again restores the
		// input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 4;
					break;
				case 1:
					mask = 2;
					break;
				case 2:
					mask = 51;
					break;
				case 3:
					mask = 77;
					break;
				default:
					mask = 81;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	static Class controllerClass;
}
