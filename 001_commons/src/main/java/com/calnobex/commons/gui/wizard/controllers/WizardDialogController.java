/*
 * Runs a wizard inside a dialog whose content pane is a WizardRootPanelController; navigation and
 * button enabling are forwarded to that root. show resets the result to CANCEL_OPTION, builds the
 * view, starts at the first controller class, shows the dialog and then returns the result. The
 * result becomes YES_OPTION only when finish passes validation and data collection, and stays
 * CANCEL_OPTION otherwise. A request to close the window counts as cancel only while the Cancel
 * button is enabled.
 */
package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.controllers.ButtonsDialogController;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.views.DialogView;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JOptionPane;

public abstract class WizardDialogController extends ButtonsDialogController implements WizardContainerController {

	/**
	 * Starts as CANCEL_OPTION, and show resets it to that value, so any exit other than a
	 * successful finish reports cancel.
	 */
	private int result = JOptionPane.CANCEL_OPTION;

	private Class firstControllerClass;
	private WizardRootPanelController rootController;
	private DialogView dialogView;

	protected WizardDialogController(Class firstControllerClass, StringKey title) {
        super(title);
	    this.firstControllerClass = firstControllerClass;
	}

	protected DialogView createView(Window window, StringKey title) {
	    dialogView = createDefaultView(window, title);
	    return dialogView;
    }
	
	/**
	 * Validation must pass before collectAllData runs. On failure the focus moves to the bad
	 * field, the dialog stays open and result is left unchanged.
	 */
	public void finish() {
        try {
            _checkProperlyFilled();
            collectAllData();
            rootController.finish();            		
            // Set before close(true) so that show returns YES_OPTION.
            result = JOptionPane.YES_OPTION;
            close(true);
        } catch(NotProperlyFilledFieldException e) {
            requestFocus(e);
        } catch(InitControllerException ice) {
            handleException(ice);
        }
	}	

	/**
	 * Returns null when there is no current controller; a help string that is not a valid URL
	 * propagates MalformedURLException to the caller.
	 */
	protected URL getHelpURL() throws MalformedURLException {
        WizardPanelController controller = rootController.getCurrentController();
        if(controller != null)
        	return new URL(controller.getWizardInfoHeaderViewStringKeySet().getHelpURL());
        else
			return null;
	}
    
	/**
	 * Skips validation and data collection, unlike finish, and closes with false.
	 */
	public void cancel() {
	    rootController.finish();
		result = JOptionPane.CANCEL_OPTION;
		close(false);
	}

	protected void viewCreated(LocalizedDialog localizedDialog) {
		// Width is fixed at 600 pixels, and UiUtil derives the height from that width.
		localizedDialog.setSize(600, UiUtil.getGoldenSectionHeight(600));
	}

    public void showPrevious() {
	    rootController.showPrevious();
    }

    public void showNext() {
	    rootController.showNext();    
    }
    
    static Class rootControllerClass;
    
    /**
     * The root class is loaded once into a static field; setContentPane both creates the root and
     * installs it in the dialog.
     */
    protected void initController() throws InitControllerException {
	    if(rootControllerClass == null)
	        rootControllerClass = loadClass(rootControllerClassName);

	    rootController = (WizardRootPanelController) setContentPane(rootControllerClass);
    }
	
	public int show() {
	    result = JOptionPane.CANCEL_OPTION;
		// Builds the view before restart, because restart uses rootController.
		getView();
		restart();
	    showMe();
	    // Returns result as it stands once showMe returns.
	    return this.result;
	}
	
	public void restart() {
	    rootController.start(firstControllerClass);
	}
	
	public void setNextButtonEnabled(boolean flag) {
        this.rootController.setNextButtonEnabled(flag);
    }
	
	public void setPreviousButtonEnabled(boolean flag) {
        this.rootController.setPreviousButtonEnabled(flag);
    }
	
	public void setCancelButtonEnabled(boolean flag) {
        this.rootController.setCancelButtonEnabled(flag);
    }
	
	public void setFinishButtonEnabled(boolean flag) {
        this.rootController.setFinishButtonEnabled(flag);
    }
	
    /**
     * When Cancel is disabled this method does nothing, so the wizard is not cancelled by the
     * close request.
     */
    protected void windowClosing(WindowEvent e) {
        if (rootController.isCancelButtonEnabled())
            cancel();
    }
	
	public int getStep() {
	    return rootController.getStep();
    }
    
    /**
     * Starts the root at the given class without changing firstControllerClass, so a later show or
     * restart goes back to the constructor's class.
     */
    protected void setFirstController(Class controllerClass) {
        rootController.start(controllerClass);
    }

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError with the original as its cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    private static final String rootControllerClassName = decode("", new int[]{92, 90, 72, 18, 28});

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
