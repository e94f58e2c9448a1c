/*
 * Builds the wizard's row of navigation buttons and connects each button to a listener that
 * receives this controller. Cancel also answers the Escape key through the same listener. The
 * setters, isCancelButtonEnabled and getDefaultButton forward to the view's buttons, so the wizard
 * container can switch navigation on and off. All of them need createView to have run first,
 * because buttonsView is null until then.
 */
package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.views.WizardButtonsPanelView;
import com.calnobex.commons.util.UiUtil;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class WizardButtonsPanelController extends PanelController {
	
	private WizardButtonsPanelView buttonsView;

	protected LocalizedPanel createView() {
		buttonsView = new WizardButtonsPanelView();
		
		buttonsView.getNextButton().addActionListener(new NextButtonListener(this));		
		buttonsView.getFinishButton().addActionListener(new FinishButtonListener(this));
		buttonsView.getPreviousButton().addActionListener(new PreviousButtonListener(this));		
		buttonsView.getHelpButton().addActionListener(new HelpButtonListener(this));
		
		LocalizedButton button = buttonsView.getCancelButton();
		CancelButtonListener listener = new CancelButtonListener(this);
		UiUtil.addHotKey(button, listener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), cancelHotKeyName, 2);
		button.addActionListener(listener);
		return buttonsView;
	}
	
	protected final WizardContainerController getWizardDialogController() {
		// Requires this panel to sit exactly two parent levels below a WizardContainerController;
		// any other nesting makes the cast throw ClassCastException.
		return (WizardContainerController) getParent().getParent();
	}
	
	/**
	 * Has no setup of its own; the buttons are wired in createView.
	 */
	protected void initController() throws Exception {
		//nothing to do init
	}

	protected void refreshData() {
		//nothing to do, there is no data to refresh
	}
	
	public void setNextButtonEnabled(boolean flag) {
        buttonsView.getNextButton().setEnabled(flag);
    }
	
	public void setPreviousButtonEnabled(boolean flag) {
        buttonsView.getPreviousButton().setEnabled(flag);
    }
	
	public void setCancelButtonEnabled(boolean flag) {
        buttonsView.getCancelButton().setEnabled(flag);
    }
	
	public void setFinishButtonEnabled(boolean flag) {
        buttonsView.getFinishButton().setEnabled(flag);
    }
    
	public boolean isCancelButtonEnabled() {
        return buttonsView.getCancelButton().isEnabled();
	}
	
	/**
	 * true returns Next and false returns Finish, so the caller can choose which button acts as
	 * the default.
	 */
	public LocalizedButton getDefaultButton(boolean defaultButtonIsNext) {
		if(defaultButtonIsNext)
			return buttonsView.getNextButton();
		else
			return buttonsView.getFinishButton();
	}

    private static final String cancelHotKeyName = decode("", new int[]{51, 42, 1, 27, 124});

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decode(String s, int[] key) {
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
