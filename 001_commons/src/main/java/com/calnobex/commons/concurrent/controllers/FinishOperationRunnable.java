package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.controllers.ModalDialogController;

/** Closes the dialog of an indeterminate operation once the operation has ended. */
class FinishOperationRunnable implements Runnable {
   private final IndeterminateOperationPanelController controller;
   private final boolean success;

   FinishOperationRunnable(IndeterminateOperationPanelController controller, boolean success) {
      this.controller = controller;
      this.success = success;
   }

   /**
    * The controller's parent must be a ModalDialogController; the dialog is closed with the
    * success flag.
    */
   public void run() {
      ((ModalDialogController)this.controller.getParent()).close(this.success);
   }
}
