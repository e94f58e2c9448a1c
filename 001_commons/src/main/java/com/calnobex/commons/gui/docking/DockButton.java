package com.calnobex.commons.gui.docking;

import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

/**
 * Button to toggle between docked and undocked view
 */
public class DockButton extends DockedToolBarButton {

    private boolean docked = true;

    private static final StringKey dockedKey = new CommonsStringKey("".intern());
    private static final StringKey undockedKey = new CommonsStringKey("".intern());

    /**
     * Create a new, non-focusable button in the docked state.
     */
    public DockButton() {
        super(dockedKey);

        this.setFocusable(false);
    }


    /**
     * Sets the docked status of the button. Also adjust the string key and
     * therefore the tooltip.
     *
     * @param docked <code>true</code> changes the button to docked state,
     *               <code>false</code> to undocked
     */
    public void setDocked(boolean docked) {
        this.docked = docked;
        setKey(docked ? dockedKey : undockedKey);
    }


    /**
     * Indicates whether this button is in a docked state or not.
     *
     * @return <code>true</code> if in a docked state, <code>false</code> if not.
     */
    public boolean isDocked() {
        return docked;
    }

}
