/*
 * Tab controller whose tab pane is a CloseableTabbedPane, with close, selection and reorder
 * handlers that each point back to this controller. Subclasses decide in onTabClose what happens
 * to the controllers of closed tabs.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.views.CloseableTabbedPane;
import com.calnobex.commons.views.TabView;

public abstract class CloseableSingleTypeTabController extends SingleTypeTabController {

	protected CloseableSingleTypeTabController(Class cls) {
		super(cls);
	}

	protected CloseableSingleTypeTabController(int tabPlacement, Class cls) {
		super(tabPlacement, cls);
	}

	protected abstract void onTabClose(PresentationController[] aController);

	TabView createTabView(int placement) {
		return new TabView(new CloseableTabbedPane(placement, new TabCloseHandler(this), new TabSelectionHandler(this), new TabReorderHandler(this)), tabListener);
	}
}
