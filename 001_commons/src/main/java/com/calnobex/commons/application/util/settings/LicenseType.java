package com.calnobex.commons.application.util.settings;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

import javax.swing.JOptionPane;

/**
 * The licence of this copy: the gated features are allowed only with a valid registration key.
 * No key is shipped and this build knows no key scheme, so every key is refused.
 */
public class LicenseType {
    /**
     * Feature codes passed to isAllowed.
     */
    public static final int SAVE_PROJECT = 1;
    public static final int LOAD_PROJECT = 2;
    public static final int COPY_AS_TEXT = 3;

    /** The message's texts are among the product's hidden strings, which this tree holds empty. */
    private static final StringKey MESSAGE = CommonsStringKey.getCommonsStringKey("");

    /**
     * One shared instance. The constructor is protected, so only subclasses can make others.
     */
    private static final LicenseType licenseType = new LicenseType();
    static boolean extraTestOn = true;

    protected LicenseType() {
    }

    public static LicenseType getLicenseType() {
        return licenseType;
    }

    public static boolean isExtraTestOn() {
        return extraTestOn;
    }

    public boolean isValidRegKey(String licenseOwner, String regcode) {
        return false;
    }

    public boolean isAllowed(int feature) {
        return false;
    }

    /**
     * @return whether the feature is allowed; if it is not, the user is told so
     */
    public boolean isAllowed(int feature, Controller controller) {
        // Only a refused feature shows the message.
        if (isAllowed(feature))
            return true;
        // The user's answer is not used here; the caller gets false either way.
        showConfirmMessage(feature, controller);
        return false;
    }

    /**
     * Tells the user that the feature needs a registered copy.
     * @return 0 when the user goes on without it
     */
    public int showConfirmMessage(int feature, Controller controller) {
        // The same key serves as the dialog's title and as its message.
        return LocalizedOptionPane.showConfirmDialog(controller.getWindowController().getWindowView(),
                MESSAGE, MESSAGE,
                JOptionPane.OK_CANCEL_OPTION);
    }
}
