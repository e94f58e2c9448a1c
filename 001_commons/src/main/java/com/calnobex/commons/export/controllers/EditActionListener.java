/*
 * Action listener for the export template panel whose error-proofed handler asks the list
 * component panel controller to edit; both panel controllers are supplied at construction.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.gui.list.controllers.IListComponentPanelController;

import java.awt.event.ActionEvent;

class EditActionListener extends ErrorProofActionListener
{
    private final IListComponentPanelController listComponentPanelController; 
    private final ExportSelectTemplatePanelController exportSelectTemplatePanelController;
    
    /**
     * Package-private constructor, so only classes in this package can create the listener; both
     * controllers are stored as final references.
     */
    EditActionListener(ExportSelectTemplatePanelController exportSelectTemplatePanelController, IListComponentPanelController listComponentPanelController)
    {
        super();
        this.exportSelectTemplatePanelController = exportSelectTemplatePanelController;
        this.listComponentPanelController = listComponentPanelController;
    }

    /**
     * Each action event becomes one edit call on the list controller, and the event itself is
     * ignored.
     */
    public void actionPerformedProofed(ActionEvent actionEvent)
    {
        listComponentPanelController.edit();
    }
}
