package com.calnobex.commons.gui.wizard.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

/** A wizard page that holds another controller's view. */
public class ContainerWizardPanelView extends LocalizedPanel {

    public ContainerWizardPanelView() {
        setLayout(new BorderLayout());
    }
}
