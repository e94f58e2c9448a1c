package com.valnevo.ulc.community.linksupport.client.environment;

import com.valnevo.ulc.community.datechooser.client.environment.UIManagerHelper;

/**
 * Sets the client's look and feel, the same way as the date chooser's launchers.
 */
public final class UIManagerUtilities {

    /**
     * Holds static methods only and is never instantiated.
     */
    private UIManagerUtilities() {
    }

    public static void initUIManager() {
        UIManagerHelper.setJGoodiesLookAndFeelOnWindows();
    }
}
