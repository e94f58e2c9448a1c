package com.calnobex.commons.gui.wizard.views;

import java.util.MissingResourceException;

/** Texts of a wizard page. */
public interface WizardInfoHeaderViewStringKeySet {

    /** The address of the page's help. */
    String getHelpURL() throws MissingResourceException;
}
