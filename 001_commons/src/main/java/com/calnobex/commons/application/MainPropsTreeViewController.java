/*
 * Fills the preferences tree. The base PropsTreeViewController calls buildApplicationTabs and
 * buildProjectTabs, and this product answers with one application page and no project pages.
 */
package com.calnobex.commons.application;

import com.calnobex.commons.application.controllers.props.PropsTreeViewController;
import com.calnobex.commons.application.controllers.props.PropsTreeViewController$ApplicationPropsPanelController;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.views.BunbleTreeViewStringKeySet;

/**
 * The preferences tree: the application's page.
 */
public class MainPropsTreeViewController extends PropsTreeViewController {
    protected void buildApplicationTabs() throws InitControllerException {
        // The node's label comes from the "props.application" key, and its page is the shared
        // application props panel controller.
        addTab(new BunbleTreeViewStringKeySet(new CommonsStringKey("props.application")), null,
                PropsTreeViewController$ApplicationPropsPanelController.class);
    }

    protected void buildProjectTabs() throws InitControllerException {
    }
}
