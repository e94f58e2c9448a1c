/*
 * Keeps a menu bar view in step with this controller's activation. The view is built lazily, and
 * activation changes that arrive before it exists are remembered and applied when it is created.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.views.MenuBarView;

public abstract class MenuBarController extends Controller {
    private MenuBarView view;
    /**
     * Separate from Controller's package field. It records the last activation state so that a
     * view created later starts with it.
     */
    private boolean active;

    /**
     * The plugin registry is notified before the stored active state is applied to the new view.
     */
    public final MenuBarView getView() {
        if (view == null) {
            view = createView();
            PluginRegistry.getInstance().viewCreated(this, view);
            view.setActive(active);
        }
        return view;
    }

    protected abstract MenuBarView createView();

    public ApplicationController getApplicationController() {
        return getParent().getApplicationController();
    }

    public WindowController getWindowController() {
        return getParent().getWindowController();
    }

    protected void activated() {
        active = true;
        if (view != null) {
            view.setActive(active);
        }
    }

    protected void deactivated() {
        active = false;
        if (view != null) {
            view.setActive(active);
        }
    }
}
