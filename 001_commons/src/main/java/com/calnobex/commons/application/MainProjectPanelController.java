/*
 * Gives each open project a panel whose sub-controller is
 * PropsTreeViewController$ApplicationPropsPanelController, passed to the ProjectPanelController
 * constructor. refreshData has nothing to reload.
 */
package com.calnobex.commons.application;

import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.controllers.props.PropsTreeViewController$ApplicationPropsPanelController;

/**
 * An open project's tab; its page is an empty panel.
 */
public class MainProjectPanelController extends ProjectPanelController {
    public MainProjectPanelController() {
        super(PropsTreeViewController$ApplicationPropsPanelController.class);
    }

    protected void refreshData() throws Exception {
    }
}
