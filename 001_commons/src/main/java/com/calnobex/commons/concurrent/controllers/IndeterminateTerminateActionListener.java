/*
 * Action listener bound to one indeterminate operation controller; each event, whatever its
 * source, calls that controller's terminate.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class IndeterminateTerminateActionListener extends ErrorProofActionListener {
   private final IndeterminateOperationPanelController controller;

   IndeterminateTerminateActionListener(IndeterminateOperationPanelController controller) {
      this.controller = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      this.controller.terminate();
   }
}
