package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.util.URLClickListener;

/**
 * The news page: its links open in the system's browser.
 */
public class NewsPanelController extends SingleBrowserPageController {
    /**
     * A new, non-null listener on each call, so clicked links go to it instead of loading in the
     * page.
     */
    protected URLClickListener getURLClickListener() {
        return new NewsUrlClickListener(this);
    }
}
