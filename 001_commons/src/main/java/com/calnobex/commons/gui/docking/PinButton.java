package com.calnobex.commons.gui.docking;

import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

/**
 * Button to pin an undocked window, so that it stays shown when the focus leaves it.
 */
public class PinButton extends DockedToolBarButton {
    private static final StringKey pinKey = new CommonsStringKey("".intern());
    private boolean pinned;

    public PinButton() {
        super(pinKey);
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * The state is kept here and shown as the button's selected look.
     */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
        setSelected(pinned);
    }
}
