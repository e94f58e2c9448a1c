/*
 * Action listener that forwards each event to prepareOperation on the controller it was built
 * with. In the subclasses shown, that call refreshes progress while an operation is running.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class DeterminateRefreshActionListener extends ErrorProofActionListener {
   private final DeterminateOperationPanelController controller;

   DeterminateRefreshActionListener(DeterminateOperationPanelController controller) {
      this.controller = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      this.controller.prepareOperation();
   }
}
