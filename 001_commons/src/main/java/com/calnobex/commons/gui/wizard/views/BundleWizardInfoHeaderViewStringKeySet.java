package com.calnobex.commons.gui.wizard.views;

import com.calnobex.commons.gui.locale.keysets.BundleStringKeySet;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.util.StringKey;

import java.util.MissingResourceException;

/** The texts of a wizard page, read from the resource bundle under the page's key. */
public class BundleWizardInfoHeaderViewStringKeySet extends BundleStringKeySet implements WizardInfoHeaderViewStringKeySet {
    private static final String helpURLKey = "".intern();
    private final WizardPanelController owner;

    public BundleWizardInfoHeaderViewStringKeySet(WizardPanelController owner, StringKey key) {
        super(key);
        this.owner = owner;
    }

    public String getHelpURL() throws MissingResourceException {
        return getString(helpURLKey);
    }
}
