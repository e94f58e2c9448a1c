/*
 * Action listener tied to one determinate operation panel controller; every event calls that
 * controller's terminate, which in the subclasses shown interrupts the work and completes the
 * task.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class TerminateActionListener extends ErrorProofActionListener {
   private final DeterminateOperationPanelController controller;

   TerminateActionListener(DeterminateOperationPanelController controller) {
      this.controller = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      this.controller.terminate();
   }
}
