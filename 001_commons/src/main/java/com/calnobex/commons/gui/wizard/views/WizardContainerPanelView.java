package com.calnobex.commons.gui.wizard.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

/** The panel a wizard is laid into. */
public class WizardContainerPanelView extends LocalizedPanel {

    public WizardContainerPanelView() {
        setLayout(new BorderLayout());
    }
}
