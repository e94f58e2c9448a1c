/*
 * Base of a tree of controllers in which each node keeps its parent and an ordered list of
 * subcontrollers. A subcontroller is taken from the application controller's pool when one is
 * available, otherwise created reflectively and initialized once. Activation, deactivation and
 * data invalidation all walk down the tree. Data is refreshed right away when the node is active;
 * otherwise it is marked stale and refreshed on the next activation. Providers are looked up up
 * the parent chain, validation and data collection run children first, and messages are shown as
 * option panes over the window controller's view.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.gui.locale.keysets.OptionPaneStringKeySet;
import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.validation.Validators;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public abstract class Controller implements ProviderProvider {
	/**
	 * Set by createSubcontroller before the child is initialized, and null for a root; getProvider
	 * then returns null.
	 */
	private Controller parent;
	/**
	 * Kept in creation order, which fixes the order of activation, validation and collection;
	 * callers only get the read-only view from getSubcontrollers.
	 */
	private List subcontrollers = new ArrayList();
	private boolean initialized = false;
	/**
	 * Together with dataValid it decides whether invalidateData refreshes now (active) or defers
	 * the refresh to the next activate.
	 */
	boolean active;
	boolean dataValid;
	
	/**
	 * Run by _checkProperlyFilled after every eligible child and before this controller's own
	 * checkProperlyFilled.
	 */
	protected final Validators validators = new Validators();

	public static int counter = 0;
	public static int flowCounter;
	public static int guardCounter;
	public static int branchCounter;
	public static int flagCounter;
	public static int controlCounter;
	public static int stateCounter;
	public static int loopCounter;
	public static int flag;
	public static int checkFlag;

	/**
	 * Repeated calls do nothing once initialized is set, and it is set only after initController
	 * returns, so a failed call can be retried. Any exception, including one from the plugin
	 * registry, is wrapped in InitControllerException.
	 */
	protected final void initialize() throws InitControllerException {
		if (!initialized) {
			try {
				initController();
				initialized = true;
				PluginRegistry.getInstance().controllerInitialized(this);
			} catch (Exception e) {
				throw new InitControllerException(e);
			}
		}
	}

	protected abstract void initController() throws Exception;

	final Controller createSubcontroller(Class cls) throws InitControllerException {
		return createSubcontroller(cls, this);
	}

	/**
	 * Sets active before refreshing, so refreshData sees an active controller. A failed refresh is
	 * reported, but dataValid still becomes true, so it is not retried until the next
	 * invalidateData. The activated hook runs last, after the subtree has been activated.
	 */
	void activate() {
		int flowMode = LayoutController.flowMode;
		active = true;
		if (!dataValid) {
			try {
				refreshData();
			} catch (Exception e) {
				UiUtil.handleUnexpectedException(e);
			}
			dataValid = true;
		}
		getApplicationController().controllerActivated(this);
		for (Iterator it = subcontrollers.iterator(); it.hasNext();) {
			Controller subcontroller = (Controller) it.next();
			subcontroller.activate();
			if (flowMode != 0) {
				break;
			}
		}
		activated();
	}
	
	protected void activated() {}

	/**
	 * Children are deactivated before this controller's hook runs. dataValid is left as it is, so
	 * a later activate refreshes only if data was invalidated in between.
	 */
	void deactivate() {
		active = false;
		for (Iterator it = subcontrollers.iterator(); it.hasNext();) {
			Controller subcontroller = (Controller) it.next();
			subcontroller.deactivate();
		}
		deactivated();
	}
	
	protected void deactivated() {}

	/**
	 * Must run on the event dispatch thread, and the child is expected to be present. With
	 * disableReuse true, the removed controller is passed to registerController.
	 */
	final void removeSubcontroller(Controller subcontroller, boolean disableReuse) {
		assert SwingUtilities.isEventDispatchThread();		
		boolean res = subcontrollers.remove(subcontroller);
		assert res;
		if (disableReuse) {
			getApplicationController().registerController(subcontroller);
		}
	}

	/**
	 * A pooled controller from pollController is only reparented and invalidated: it refreshes at
	 * once if active, or else on its next activate. A new one needs an accessible no-arg
	 * constructor and gets its parent before initialize, so initController can already reach
	 * getProvider and getApplicationController. Neither kind is activated here.
	 */
	final Controller createSubcontroller(Class cls, Controller parent)
			throws InitControllerException {
		Controller subcontroller = null;
		subcontroller = getApplicationController().pollController(cls);
		if (subcontroller == null) {
			try {
				subcontroller = (Controller) cls.newInstance();
			} catch (InstantiationException e) {
				throw new InitControllerException(e);
			} catch (IllegalAccessException e) {
				throw new InitControllerException(e);
			}
			subcontroller.parent = parent;
			subcontroller.initialize();
			if (LayoutController.flowMode != 0) {
				subcontroller.parent = parent;
				subcontroller.invalidateData();
			}
		} else {
			subcontroller.parent = parent;
			subcontroller.invalidateData();
		}
		subcontrollers.add(subcontroller);
		return subcontroller;
	}

	/**
	 * The dialog is added to the application controller's list, but its parent is this controller,
	 * so its provider lookups pass through here.
	 */
	public final DialogController createDialog(Class cls)
			throws InitControllerException {
		return (DialogController) getApplicationController().createSubcontroller(cls, this);
	}

	/**
	 * Starts at the parent, so a controller never returns itself. Example: for C under B under A,
	 * with only A matching, C.getProvider asks B, which does not match and defers to A, so A is
	 * returned.
	 */
	public final Object getProvider(Class key) {
		if (parent != null) {
			return parent.getThisProvider(key);
		} else {
			return null;
		}
	}

	public final Object getThisProvider(Class key) {
		if (key.isAssignableFrom(this.getClass())) {
			return this;
		} else {
			if (parent != null) {
				return parent.getThisProvider(key);
			} else {
				return null;
			}
		}
	}

	/**
	 * Recurses over the whole subtree, each node choosing for itself between refreshing now and
	 * marking its data stale.
	 */
	public final void invalidateData() {
		if (active) {
			try {
				refreshData();
			} catch (Exception e) {
				UiUtil.handleUnexpectedException(e);
			}
			dataValid = true;
		} else {
			dataValid = false;
		}
		for (Iterator it = subcontrollers.iterator(); it.hasNext();) {
			Controller subcontroller = (Controller) it.next();
			subcontroller.invalidateData();
		}
	}

	public final boolean isActive() {
		return active;
	}

	public final boolean isValideData() {
		return dataValid;
	}

	public final Controller getParent() {
		return parent;
	}

	public abstract ApplicationController getApplicationController();

	protected abstract void refreshData() throws Exception;
	
	/**
	 * Depth-first. Children that are not initialized or whose data is stale are skipped. The first
	 * NotProperlyFilledFieldException stops the walk.
	 */
	public void _checkProperlyFilled() throws NotProperlyFilledFieldException {
		for (Iterator subcontrollers = getChildren(); subcontrollers.hasNext();) {
			Controller subcontroller = (Controller) subcontrollers.next();
			if(subcontroller.isInitialized() && subcontroller.isValideData())
				subcontroller._checkProperlyFilled();
		}
		validators.validate();
		checkProperlyFilled();
	}
	
	protected void checkProperlyFilled() throws NotProperlyFilledFieldException {	
	}
	
	/**
	 * Children are collected before this controller. If this node's data is stale, the whole
	 * subtree is skipped, even children whose data is valid.
	 */
	public final void collectAllData() {
	    if(dataValid) {
	        for (Iterator it = subcontrollers.iterator(); it.hasNext();) {
	            Controller subcontroller = (Controller) it.next();
	            subcontroller.collectAllData();
	        }
	        collectData();
	    }
	}
	
	/** 
	 * Collects data only if all data are valid, so you can usualy assume that all the data are valid
	 */
	protected void collectData() {
		//do nothing
	}
	
	/**
	 * Iterates the unmodifiable view, so calling remove on the iterator throws
	 * UnsupportedOperationException.
	 */
	public final Iterator getChildren() {
		return getSubcontrollers().iterator();
	}
	
	public final boolean isInitialized() {
	    return initialized;
	}
	
	public abstract WindowController getWindowController();
	
	public void showMessageDialog(StringKey messageID, StringKey titleID, int messageType) {
		showMessageDialog(messageID.getString(), titleID.getString(), messageType);
	}
	
	public void showMessageDialog(String message, String title, int messageType) {
		JOptionPane.showMessageDialog(getWindowController().getWindowView(), message, title, messageType);
	}
	
	public void showMessageDialog(OptionPaneStringKeySet keySet, int messageType) {
		JOptionPane.showMessageDialog(getWindowController().getWindowView(), keySet.getText(), keySet.getTitle(), messageType);
	}
	
	public void handleException(StringKey messageID) {
		handleException(messageID, (Exception) null);
	}
	
	public void handleException(String message, String title) {
		JOptionPane.showMessageDialog(getWindowController().getWindowView(), message, title, JOptionPane.ERROR_MESSAGE);
	}
	
	public void handleException(StringKey messageID, StringKey titleID) {		
		handleException(messageID.getString(), titleID.getString());
	}
	
	public void handleException(Exception e) {
		handleException(null, e);
	}
	
	/**
	 * The stack trace is printed. When both a keyed message and a non-empty exception message
	 * exist, strings[0] and the exception message are appended to the keyed text. With no
	 * exception, or one with an empty message, only the keyed text is shown. The title is always
	 * strings[1].
	 */
	public void handleException(StringKey messageID, Exception e) {
		String message = messageID == null ? null : messageID.getString();
		if(e != null) {
			e.printStackTrace();
			if(!StringUtil.isEmpty(e.getMessage())) {
				if(message == null) {
					message = StringUtil.getStringOrEmpty(e.getMessage());
					if (LayoutController.flowMode == 0) {
						handleException(message, strings[1]);
						return;
					}
				}
				message += strings[0] + e.getMessage() + "";
			}
		}
		handleException(message, strings[1]);
	}

	public List getSubcontrollers() {
		return Collections.unmodifiableList(subcontrollers);		
	}
	
	/**
	 * Tries the title and text keys extended from the message key. If a resource is missing, it
	 * shows the plain message key under a commons title. The component gets focus even when there
	 * is no message key.
	 */
	protected void requestFocus(NotProperlyFilledFieldException e) {
		StringKey messageKey = e.getMessageID();
		if(messageKey != null) {
			Window wnd = getWindowController().getWindowView();
			try {
				StringKey titleKey = messageKey.createExtension(strings[4]);
				LocalizedOptionPane.showMessageDialog(wnd, messageKey.createExtension(strings[2]), titleKey, JOptionPane.ERROR_MESSAGE);
			} catch (MissingResourceException e1) {
				LocalizedOptionPane.showMessageDialog(wnd, messageKey, new CommonsStringKey(strings[3]), JOptionPane.ERROR_MESSAGE);
			}
		}
		if(e.getComponent() != null)
			e.getComponent().requestFocus();			
	}
	
	/**
	 * Looks only at direct children and returns the first instance in creation order, or null.
	 */
	public Controller getSubcontroller(Class controllerClass) {
		for (Iterator controllers = subcontrollers.iterator(); controllers.hasNext();) {
			Controller controller = (Controller) controllers.next();
			if(controllerClass.isInstance(controller))
				return controller;
		}
		return null;
	}
	
	/**
	 * Deferred with invokeLater, so the focus request runs after the events already queued.
	 */
	public void requestFocus(JComponent component) {
		SwingUtilities.invokeLater(new ControllerFocusRunnable(this, component));
	}

	/**
	 * Built once at class load by the two helpers below, and read by handleException and
	 * requestFocus.
	 */
	private static final String[] strings = new String[] {
		decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
		decryptToString(decryptToChars("")), decryptToString(decryptToChars("")), 
		decryptToString(decryptToChars(""))
	};

	private static char[] decryptToChars(String in) {
		char[] chars = in.toCharArray();
		// a one-character input gets one extra xor
		for(char[] iter=chars; iter.length==1; iter=chars)
			if(iter.length!=0) {
				iter[0] ^= 0x14;
				return chars;
			}
		return chars;
	}

	/**
	 * XORs the array in place with a key that repeats every five positions, and returns the
	 * interned result.
	 */
	private static String decryptToString(char[] chars) {
		for(int i=0, len=chars.length, key=0; i<len; i++, key++) {
			switch(i%5)
			{
			case 0: key=41; break;
			case 1: key=3; break;
			case 2: key=61; break;
			case 3: key=30; break;
			default: key=20; break;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}
}
