/*
 * Action that cancels a dialog when performed, by handing its stored controller to the static
 * CancelDialogController.cancelDialog method.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class CancelDialogAction extends ErrorProofAbstractAction {
    private final CancelDialogController controller;

    CancelDialogAction(CancelDialogController controller) {
        this.controller = controller;
    }

    public void actionPerformedProofed(ActionEvent e) {
        CancelDialogController.cancelDialog(controller);
    }
}
