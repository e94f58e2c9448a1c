/*
 * Acts as the single top-level controller of a Swing application: it owns the main frame, the
 * content-pane controllers with their layout workers, and optional menu, tool and status bar
 * controllers. The constructor stores the first instance in a static field and refuses a second
 * one, so getInstance returns the first controller built. getView builds the frame lazily on first
 * request. It then lays out each registered content controller, attaches the bars, and notifies
 * the plugin registry and viewCreated. Bars set after the frame exists are attached at once, and
 * bars set before it wait for getView. Look-and-feel and locale changes are pushed to the frame
 * and to every controller registered by class.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.providers.DatabaseProvider;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.util.ApplicationContstants;
import com.calnobex.commons.util.RuntimeI18N;
import com.calnobex.commons.util.StringKeyStorage;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Version;
import com.calnobex.commons.util.settings.ApplicationParameters;
import com.calnobex.commons.views.ApplicationView;

import java.awt.Container;
import java.awt.Window;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public abstract class ApplicationController extends WindowController implements DatabaseProvider {
	private ApplicationView applicationView;
    /**
     * Maps each controller class to the set of instances registered for it. registerController
     * fills it, pollController drains it one instance at a time, and setLookAndFeel and setLocale
     * walk it.
     */
    private Map controllersByClass = new HashMap();
    /**
     * Holds a title set before the frame exists; getView applies it when the frame is first built.
     */
    private String title;
    /**
     * Maps each content-pane PresentationController to the worker that adds it to the frame.
     * getView reads it only while building the frame, so entries added later are not laid out by
     * getView.
     */
    private Map layoutWorkers = new HashMap();
    private ToolBarController toolBarController;
	private MenuBarController menuBarController;
	private StatusBarController statusBarController;

	private static ApplicationController instance;
	
	/**
	 * Throws if an instance already exists, so constructing a second subclass instance fails and
	 * the static field keeps the first one built.
	 */
	protected ApplicationController() {
		if (instance != null)
			throw new IllegalStateException(strings[2]);
		instance = this;
	}
	
    public abstract ApplicationContstants getApplicationContstants();

	/**
	 * @param view the newly created application view
	 */
	protected void viewCreated(ApplicationView view) {
		// Registers listeners for component events, window-state changes and window closing; the
		// first two also receive the parameters object.
		ApplicationParameters params = getParameters();
		view.addComponentListener(new ApplicationComponentListener(this, view, params));
		view.addWindowStateListener(new ApplicationWindowStateListener(this, view, params));
		view.addWindowListener(new ApplicationCloseListener(this));
	}

	public ApplicationController getApplicationController() {
		return this;
	}
	
	public final ApplicationView getViewPublic() {
		return getView();
	}
	
	/**
	 * Builds the frame on the first call and returns the cached frame afterwards. Content
	 * controllers are laid out before the bars are added, and the plugin registry and the
	 * viewCreated hook run last, so both see the assembled frame.
	 */
	ApplicationView getView() {
		if (applicationView == null) {
            applicationView = createView();
            applicationView.setTitle(title);
            // TODO: consider removing all such *magick numbers* - setters in views
            applicationView.setDefaultCloseOperation(ApplicationView.DO_NOTHING_ON_CLOSE);

            // Each stored worker adds its controller to this frame; because the map is a HashMap,
            // controllers are laid out in no fixed order.
            for (Iterator it = layoutWorkers.keySet().iterator(); it.hasNext();) {
                PresentationController controller = (PresentationController) it.next();
				LayWorker worker = (LayWorker) layoutWorkers.get(controller);
				worker.add(this, controller);
			}
			applicationView.addWindowFocusListener(new ApplicationFocusListener(this));
			if (menuBarController != null) {
				applicationView.setJMenuBar(menuBarController.getView().getMenuBar());
			}
			if (toolBarController != null) {
				applicationView.getContentPane().add(toolBarController.getContainer(), strings[1]);
			}
			if (statusBarController != null) {
				applicationView.getContentPane().add(statusBarController.getContainer(), strings[0]);
			}
			PluginRegistry.getInstance().viewCreated(this, applicationView);
			viewCreated(applicationView);
		}
		return applicationView;
	}
	
	/**
	 * Subclasses may override this to supply their own frame; getView configures and caches
	 * whatever this returns.
	 */
	protected ApplicationView createView() {
		applicationView = new ApplicationView();
		return applicationView;
	}

	/**
	 * Removes and returns one registered instance of exactly the given class, or null if none is
	 * registered. With several instances, which one comes back is unspecified because the set is a
	 * HashSet. The emptied set stays in the map.
	 */
	Controller pollController(Class cls) {
		Controller retval = null;
		Set set = (Set) controllersByClass.get(cls);
		if (set != null) {
            for (Iterator it = set.iterator(); it.hasNext();) {
                retval = (Controller) it.next();
				set.remove(retval);
				break;
			}
		}
		return retval;
	}

	/**
	 * Uses the constraint held in strings[3] as the default placement.
	 */
	public PresentationController setContentPane(Class cls) throws InitControllerException {
		return setContentPane(cls, strings[3]);
	}

	public PresentationController setContentPane(Class cls, Object arg1) throws InitControllerException {
		return setContentPane(cls, new ConstraintsLayoutWorker(arg1));
	}

	/**
	 * Creates the controller and remembers its worker; the controller is placed in the frame only
	 * when getView first builds it.
	 */
	public PresentationController setContentPane(Class cls, LayoutWorker layoutWorker) throws InitControllerException {
		PresentationController controller = (PresentationController) createController(cls);
		layoutWorkers.put(controller, layoutWorker);
		return controller;
	}

	/**
	 * Keys by runtime class, so subclasses are kept apart from their parents; registering the same
	 * instance twice leaves one entry.
	 */
	void registerController(Controller controller) {
		Class cls = controller.getClass();
		Set controllerSet = (Set) controllersByClass.get(cls);
		if (controllerSet == null) {
			controllerSet = new HashSet();
			controllersByClass.put(cls, controllerSet);
		}
		controllerSet.add(controller);
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		// Before the frame exists the title is kept for getView; afterwards it goes straight to
		// the frame and the field is left unchanged.
		if (applicationView != null)
			applicationView.setTitle(title);
		else
			this.title = title;
	}

	/**
	 * Switches the global Swing look and feel, building the frame first if needed, then refreshes
	 * the frame and the view or container of every registered dialog or presentation controller.
	 * Any failure, including an unknown look-and-feel name, goes to handleException.
	 */
	public void setLookAndFeel(String s) {
		try {
			UIManager.setLookAndFeel(s);
			SwingUtilities.updateComponentTreeUI(getView());
            for (Iterator it = controllersByClass.values().iterator(); it.hasNext();) {
                Set set = (Set) it.next();
                for (Iterator it1 = set.iterator(); it1.hasNext();) {
                    Controller controller = (Controller) it1.next();
					// ModalDialogController is tested first, so a controller that is both kinds is
					// refreshed through its dialog view only.
					if (controller instanceof ModalDialogController) {
						SwingUtilities.updateComponentTreeUI(((ModalDialogController) controller).getView());
					}
					else if (controller instanceof PresentationController) {
						SwingUtilities.updateComponentTreeUI(((PresentationController) controller).getContainer());
					}
				}
			}
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Applies the locale the same way setLookAndFeel applies a look and feel, building the frame
	 * first if it does not exist yet.
	 */
	public void setLocale(Locale locale) {
		RuntimeI18N.setLocale(getView(), locale);
        for (Iterator it = controllersByClass.values().iterator(); it.hasNext();) {
            Set set = (Set) it.next();
            for (Iterator it1 = set.iterator(); it1.hasNext();) {
            	Controller controller = (Controller) it1.next();
				if (controller instanceof ModalDialogController) {
					RuntimeI18N.setLocale(((ModalDialogController) controller).getView(), locale);
				}
				else if (controller instanceof PresentationController) {
					RuntimeI18N.setLocale(((PresentationController) controller).getContainer(), locale);
				}
			}
		}
	}

	public Window getWindowView() {
		return getView();
	}

	public void close() {
		getView().setVisible(false);
	}

	/**
	 * Positions the dialog before making it visible, so it first appears at its final place.
	 */
	protected void showMe(DialogController controller) {
		LocalizedDialog view = controller.getView();
		controller.setWindowPosition();
		view.setVisible(true);
	}

	protected void closeMe(DialogController controller) {
		controller.getView().setVisible(false);
	}

	public void controllerActivated(Controller controller) {			
	}

	public Container getContainer() {
		return getView().getContentPane();
	}

	public static ApplicationController getInstance() {
		return instance;
	}
	
	public abstract ApplicationParameters getParameters();
	
    /**
     * Returns null rather than failing when no parameters are available.
     */
    public Database getDatabase() {
        final ApplicationParameters params = getParameters();
        return params != null ? params.getDatabase() : null;
    }

	public abstract void exit(boolean save);
	
	public abstract void start() throws InitControllerException;
	
    /**
     * If the frame already exists, the bar's container is added at once under the constraint in
     * strings[1]; otherwise getView adds it when building the frame.
     */
    public ToolBarController setToolBar(Class cls) throws InitControllerException {
		toolBarController = (ToolBarController) createController(cls);
		if (applicationView != null)
			applicationView.getContentPane().add(toolBarController.getContainer(), strings[1]);
		return toolBarController;
	}

    /**
     * Same timing as setToolBar, using the constraint in strings[0].
     */
    public StatusBarController setStatusBar(Class cls) throws InitControllerException {
		statusBarController = (StatusBarController) createController(cls);
		if (applicationView != null)
			applicationView.getContentPane().add(statusBarController.getContainer(), strings[0]);
		return statusBarController;
	}
	
	protected ToolBarController getToolBarController() {
		return toolBarController;
	}
	
	protected StatusBarController getStatusBarController() {
		return statusBarController;
	}
	
    public MenuBarController setMenu(Class cls) throws InitControllerException {
		menuBarController = (MenuBarController) createController(cls);
		if (applicationView != null)
			applicationView.setJMenuBar(menuBarController.getView().getMenuBar());
		return menuBarController;
	}
	
	protected MenuBarController getMenuBarController() {
		return menuBarController;
	}
	
	/**
	 * Applies the saved size, then location, then extended state, so the state is set on a frame
	 * that already has its saved bounds.
	 */
	protected void setWindowPosition(ApplicationParameters params) {
		ApplicationView view = getView();
		int width = params.getApplicationWidth();
		int height = params.getApplicationHeight();
		int frameStat = params.getFrameState();
		int x2 = params.getApplicationX();
		int frameYDEFAULT_POSITION = params.getApplicationY();
		view.setSize(width, height);
		view.setLocation(x2, frameYDEFAULT_POSITION);
		view.setExtendedState(frameStat);
	}
	
	protected void show() {
		applicationView.setVisible(true);
	}
	
	public abstract StringKeyStorage getCommonsStringKeyStorage();
	
	public String getApplicationName() {
    	return getApplicationContstants().getApplicationName();
    }

    public String getShortApplicationName() {
    	return getShortApplicationName(getApplicationName());
    }
    
    /**
     * Removes every space and lower-cases the rest; for example "My App" becomes "myapp".
     */
    public static String getShortApplicationName(String applicationName) {
    	return StringUtil.remove(applicationName, ' ').toLowerCase();
    }

	public Version getVersion() {
		return getApplicationContstants().getVersion();
	}

	/**
	 * Index 0 and index 1 hold the layout constraints for the status bar and the tool bar. Index 2
	 * holds the message for a second instance, and index 3 holds the default content-pane
	 * constraint.
	 */
	private static final String[] strings = {
			decode(""),
			decode(""),
			decode(""),
			decode("")
	};

	// Strings are stored XOR-encoded with a repeating five-value key
	private static String decode(String encoded) {
		// Each character is XORed with the key chosen by its index modulo 5; for example, index 7
		// uses the key for case 2. Applying the method twice restores the input, and interning
		// makes equal results share one instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 9;
					break;
				case 1:
					key = 80;
					break;
				case 2:
					key = 91;
					break;
				case 3:
					key = 42;
					break;
				default:
					key = 116;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
