package com.calnobex.commons.gui.docking;

import com.calnobex.commons.gui.locale.LocalizedPanel;

/**
 * Components for the docking panel must subclass DockComponent.
 */
public abstract class DockComponent extends LocalizedPanel {
    public static boolean checksEnabled;

    /**
     * Requests the focus for this component.
     */
    public abstract void focusRequested();
}
