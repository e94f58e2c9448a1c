/*
 * Runs a wizard inside a panel rather than a dialog. Navigation and button state are forwarded to
 * a WizardRootPanelController, which initController creates from a class loaded by name.
 * refreshData and restart start the root at the controller class given to the constructor.
 * startNewWizard pushes the current controller's class onto a stack before switching wizards.
 * finish and cancel then close the running wizard and resume the class they pop. showHelp opens
 * the current controller's help URL through a BrowserURLHandler provider.
 */
package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.controllers.ConstraintsLayoutWorker;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.LayWorker;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.views.WizardContainerPanelView;
import com.calnobex.commons.util.BrowserURLHandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Stack;

public abstract class WizardContainerPanelController extends PanelController implements WizardContainerController {
	
    private WizardContainerPanelView containerView;
    
	private Class controllerClass;
	private LayWorker layWorker;
	private WizardRootPanelController rootController;
    /**
     * Classes of controllers to return to, most recent on top; only startNewWizard pushes onto it.
     */
    private Stack classStack = new Stack();

	protected WizardContainerPanelController(Class controllerFreeClass) {
	    // Uses a ConstraintsLayoutWorker built from one of the class's string constants when no
	    // LayWorker is supplied.
	    this(controllerFreeClass, new ConstraintsLayoutWorker(strings[1]));
	}
	
	protected WizardContainerPanelController(Class controllerFreeClass, LayWorker lWorker) {
	    this.controllerClass = controllerFreeClass;
	    this.layWorker = lWorker;
    }

	protected LocalizedPanel createView() {
	    containerView = new WizardContainerPanelView();
	    return containerView;
    }

    /**
     * Loaded on first use and cached in a static field shared by every instance.
     */
    static Class browserHandlerClass;

    /**
     * Validation runs first, so an incomplete field stops the call before any data is collected or
     * the wizard is finished. At least one earlier startNewWizard call is required; with an empty
     * stack, pop throws EmptyStackException, which is not caught here.
     */
    public void finish() {
        try {
            _checkProperlyFilled();
            collectAllData();
            rootController.finish();
            Class nextControllerClass = (Class) classStack.pop();
            rootController.start(nextControllerClass);
        } catch(NotProperlyFilledFieldException ex) {
            // The focus moves to the offending field and the current wizard stays open.
            requestFocus(ex);
        } catch(InitControllerException ice) {
            handleException(ice);
        }

	}

    public void showHelp() {
        WizardPanelController controller = rootController.getCurrentController();
        // When there is no current controller, nothing is shown.
        if(controller != null) {
            try {
                if (browserHandlerClass == null) {
                    browserHandlerClass = loadClass(strings[0]);
                }
                ((BrowserURLHandler) getProvider(browserHandlerClass))
					.showURL(true, new URL(controller.getWizardInfoHeaderViewStringKeySet().
					getHelpURL()));
            } catch(MalformedURLException ex) {
                handleException(ex);
            }
        }
	}

	/**
	 * Unlike finish, this skips validation and data collection, then returns to the class on top
	 * of the stack the same way.
	 */
	public void cancel() {
	    try {
	        rootController.finish();
            Class nextControllerClass = (Class) classStack.pop();
            rootController.start(nextControllerClass);
        } catch(InitControllerException ice) {
            handleException(ice);
        }
	}

    public void showPrevious() {
	    rootController.showPrevious();
    }

    public void showNext() {
	    rootController.showNext();    
    }
    
    static Class rootControllerClass;
    
	/**
	 * The class is loaded once and kept in a static field; loadClass turns a missing class into
	 * NoClassDefFoundError, an Error rather than InitControllerException.
	 */
	protected void initController() throws InitControllerException {
	    if(rootControllerClass == null) 
	        rootControllerClass = loadClass(strings[2]);
	    
	    // The root is laid out with layWorker, which is either the default ConstraintsLayoutWorker
	    // or the one passed to the constructor.
	    rootController = (WizardRootPanelController) createSubController(rootControllerClass, layWorker);
    }
    
    public void restart() {
        rootController.start(controllerClass);
    }

    /**
     * Each refresh starts the root again at the controller class given to the constructor.
     */
    protected void refreshData() throws Exception {
        rootController.start(controllerClass);
    }
    
	public void setNextButtonEnabled(boolean flag) {
        rootController.setNextButtonEnabled(flag);
    }
	
	public void setPreviousButtonEnabled(boolean flag) {
        rootController.setPreviousButtonEnabled(flag);
    }
	
	public void setCancelButtonEnabled(boolean flag) {
        rootController.setCancelButtonEnabled(flag);
    }
	
	public void setFinishButtonEnabled(boolean flag) {
        rootController.setFinishButtonEnabled(flag);
    }

    public void startNewWizard(Class wizardClass) {
        // Requires a current controller. For example, inside wizard A, startNewWizard(B) pushes
        // the class of A's current controller, and finishing or cancelling B pops that class and
        // starts the root on it again.
        classStack.push(rootController.getCurrentController().getClass());
        rootController.start(wizardClass);
    }
	
	public int getStep() {
	    return rootController.getStep();
    }

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError with the original as its cause, so
     * callers need not handle a checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    private static final String[] strings = {
            decode("", new int[]{124, 81, 114, 52, 87}),
            decode("", new int[]{124, 81, 114, 52, 87}),
            decode("", new int[]{124, 81, 114, 52, 87})
    };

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
