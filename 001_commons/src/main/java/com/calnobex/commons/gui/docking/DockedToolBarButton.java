package com.calnobex.commons.gui.docking;

import com.calnobex.commons.gui.locale.LocalizedToolBarButton;
import com.calnobex.commons.util.StringKey;

/** Small, non-focusable button of a dock window's tool bar. */
public class DockedToolBarButton extends LocalizedToolBarButton {

    public DockedToolBarButton(StringKey key) {
        super(key);
        // Clicking it leaves keyboard focus where it was.
        setFocusable(false);
    }
}
