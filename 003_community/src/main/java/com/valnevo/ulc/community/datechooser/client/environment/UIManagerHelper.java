package com.valnevo.ulc.community.datechooser.client.environment;

import com.jgoodies.looks.LookUtils;
import com.jgoodies.looks.Options;

import javax.swing.UIManager;

/**
 * Sets the client's look and feel before the launcher creates any Swing component.
 */
public final class UIManagerHelper {

    /**
     * Only static methods; no instances.
     */
    private UIManagerHelper() {
    }

    /**
     * On Windows the JGoodies Windows look replaces the default; other systems keep theirs.
     */
    public static void setJGoodiesLookAndFeelOnWindows() {
        if (LookUtils.IS_OS_WINDOWS) {
            try {
                // By name, as its base class exists only in JDKs for Windows.
                UIManager.setLookAndFeel(Options.JGOODIES_WINDOWS_NAME);
            } catch (Exception e) {
                // A failed switch is only printed, and the default look stays.
                e.printStackTrace();
            }
        }
    }
}
