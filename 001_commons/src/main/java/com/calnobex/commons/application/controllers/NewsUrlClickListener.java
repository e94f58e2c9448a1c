/*
 * URL click handler that opens every clicked URL through Platform.openURL and returns true.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.util.URLClickListener;
import com.calnobex.commons.util.os.Platform;

class NewsUrlClickListener extends URLClickListener {
	private final NewsPanelController newsPanelController;


    NewsUrlClickListener(NewsPanelController newsPanelController) {
		this.newsPanelController = newsPanelController;
	}

	@Override
	public boolean handleURL(String url) {
		Platform.openURL(url);
        // true is returned unconditionally, whatever the URL is.
        return true;
    }

}
