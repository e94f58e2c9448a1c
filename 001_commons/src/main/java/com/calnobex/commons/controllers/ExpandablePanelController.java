package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.ExpandablePanelContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller used for panel with multiple expandable panes.
 * Each pane is represented by a PanelController and by a StringKey
 * for pane heading. Subcontrollers are instantiated at start
 * by the addPanel method which also defines names of the panes.
 */
public abstract class ExpandablePanelController extends PanelController {

    private List panels = new ArrayList();

    private List keys = new ArrayList();

    private ExpandablePanelContainer container;

    /**
     * Creates a new Controller for this panel
     */
    protected ExpandablePanelController() {
    }

    /**
     * This method is used to instantiate sub controllers
     * for ExpandablePanes.
     * 
     * @param key
     *            StringKey used to determine name of the
     *            pane it will be displayed in the corresponding pane.
     * 
     * @param paneController
     *            class of the PanelController used for this pane.
     * @throws InitControllerException
     */
    public PresentationController addPanel(StringKey key,
            Class paneController) throws InitControllerException {
        PanelController panel = (PanelController) createSubcontroller(paneController);
        keys.add(key);
        panels.add(panel);
        if (container != null) {
            container.addPanel(key, panel.getView());
        }
        return panel;
    }

    /**
     * Creates the master container containing all sub controllers' views
     * and place them in the corresponding panes.
     */
    protected LocalizedPanel createView() {
        int flowMode = LayoutController.flowMode;
        if (container == null) {
            container = new ExpandablePanelContainer();
            
            for (int i = 0; i < keys.size(); i++) {
                StringKey key = (StringKey) keys.get(i);
                LocalizedPanel view = ((PanelController) (panels.get(i)))
                        .getView();
                container.addPanel(key, view);
                if (flowMode != 0) {
                    break;
                }
            }
            PluginRegistry.getInstance().viewCreated(this, container);
        }
        return container;
    }
}
