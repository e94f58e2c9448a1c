/*
 * Keeps sub-controllers in a list of tabs, with a parallel list of key sets, and tracks which one
 * is active. getContainer builds the Swing view lazily and fills it with the tabs added so far.
 * Before the view exists, adding, activating and removing tabs set the active controller directly.
 * Afterwards they change the pane's selection, and its change listener sets the active controller.
 * The rearranging flag mutes that listener while tabs are re-added or moved, so passing selections
 * do not switch controllers. Every real switch reaches listeners through fireControllersSwitched.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.TabView;
import com.calnobex.commons.views.TabViewStringKeySet;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows its sub-controllers as tabs; the selected tab is the active controller.
 */
public abstract class TabController extends SingleSwitchableController {
	int tabViewStyle = JTabbedPane.SCROLL_TAB_LAYOUT;
	/**
	 * Maps the pane's selection to the active controller; an index of -1 (nothing selected) clears
	 * it.
	 */
	final ChangeListener tabListener = new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
			if (rearranging) {
				return;
			}
			int index = view.getTabbedPane().getSelectedIndex();
			setActiveController(index < 0 ? null : getTab(index));
		}
	};
	private final int tabPlacement;
	/**
	 * tabs and keySets stay index-aligned, entry i of keySets naming tab i, so each insert, remove
	 * and move changes both.
	 */
	private final List tabs = new ArrayList();
	private final List keySets = new ArrayList();
	private TabView view;
	private PresentationController activeController;
	private boolean rearranging;

	protected TabController() {
		this(JTabbedPane.TOP);
	}

	protected TabController(int tabPlacement) {
		this.tabPlacement = tabPlacement;
	}

	abstract TabView createTabView(int tabPlacement);

	protected void viewCreated(TabView view) {
	}

	public Container getContainer() {
		if (view == null) {
			view = createTabView(tabPlacement);
			JTabbedPane pane = view.getTabbedPane();
			// Keeps the listener from being registered twice on a pane that already carries it.
			if (!Arrays.asList(pane.getChangeListeners()).contains(tabListener)) {
				pane.addChangeListener(tabListener);
			}
			// Adding the first tab makes JTabbedPane select it and fire a change; muting here
			// keeps the controller chosen before the view existed.
			rearranging = true;
			for (int i = 0; i < tabs.size(); i++) {
				pane.addTab(((TabViewStringKeySet) keySets.get(i)).getTabName(), getTab(i).getContainer());
			}
			rearranging = false;
			// Restores that earlier choice, e.g. tab 2, because filling the pane selected tab 0.
			if (activeController != null) {
				pane.setSelectedIndex(tabs.indexOf(activeController));
			}
			viewCreated(view);
		}
		return view;
	}

	PresentationController addTabView(TabViewStringKeySet keySet, Class cls) throws InitControllerException {
		PresentationController controller = (PresentationController) createController(cls);
		tabs.add(controller);
		keySets.add(keySet);
		// With a view, the pane's selection handling and the listener decide activation; without
		// one, only the first tab added becomes active.
		if (view != null) {
			view.getTabbedPane().addTab(keySet.getTabName(), controller.getContainer());
		} else if (activeController == null) {
			setActiveController(controller);
		}
		return controller;
	}

	public void activateTab(PresentationController controller) {
		if (view != null) {
			view.getTabbedPane().setSelectedIndex(tabs.indexOf(controller));
		} else {
			setActiveController(controller);
		}
	}

	public PresentationController getTab(int index) {
		return (PresentationController) tabs.get(index);
	}

	public int getTabCount() {
		return tabs.size();
	}

	public boolean hasOpenTabs() {
		return !tabs.isEmpty();
	}

	public void activateNextTab() {
		if (hasOpenTabs()) {
			// Wraps around: with 3 tabs and index 2 active, (2 + 1) % 3 selects index 0; with no
			// active tab indexOf gives -1 and index 0 is chosen.
			activateTab(getTab((tabs.indexOf(activeController) + 1) % tabs.size()));
		}
	}

	public void activatePreviousTab() {
		if (hasOpenTabs()) {
			// Adding size - 1 instead of subtracting 1 keeps the operand non-negative: index 0 of
			// 3 gives (0 + 3 - 1) % 3 = 2.
			activateTab(getTab((tabs.indexOf(activeController) + tabs.size() - 1) % tabs.size()));
		}
	}

	public PresentationController getActiveController() {
		return activeController;
	}

	public void removeTab(PresentationController controller) {
		// The controller must be one of the tabs; for any other, indexOf gives -1 and remove(-1)
		// throws.
		int index = tabs.indexOf(controller);
		tabs.remove(index);
		keySets.remove(index);
		releaseController(controller, true);
		controller.deactivate();
		if (view != null) {
			// Any resulting selection change reaches the listener, which updates the active
			// controller.
			view.getTabbedPane().removeTabAt(index);
		} else if (controller == activeController) {
			// Without a view, the tab that took the removed one's place becomes active, or the new
			// last one: removing index 2 of 3 leaves 2 tabs and activates min(2, 1) = 1.
			setActiveController(tabs.isEmpty() ? null : getTab(Math.min(index, tabs.size() - 1)));
		}
	}

	public void setTitle(PresentationController controller, String title) {
		if (view != null) {
			view.getTabbedPane().setTitleAt(tabs.indexOf(controller), title);
		}
	}

	/**
	 * Moves a tab, e.g. after it was dragged to another place.
	 */
	void moveTab(int from, int to) {
		// Needs the view. Removing first shifts later entries, so add(to, ...) puts the tab at its
		// final index, mirroring the pane.
		JTabbedPane pane = view.getTabbedPane();
		PresentationController controller = getTab(from);
		String title = pane.getTitleAt(from);
		tabs.add(to, tabs.remove(from));
		keySets.add(to, keySets.remove(from));
		// Removing and reinserting can fire selection changes for other tabs; muted here, then the
		// explicit select and activation make the moved tab active.
		rearranging = true;
		pane.removeTabAt(from);
		pane.insertTab(title, null, controller.getContainer(), null, to);
		rearranging = false;
		pane.setSelectedIndex(to);
		setActiveController(controller);
	}

	private void setActiveController(PresentationController controller) {
		// Fires only on a real change, so selecting the already active tab sends no event.
		if (controller != activeController) {
			PresentationController old = activeController;
			activeController = controller;
			fireControllersSwitched(old, controller);
		}
	}
}
