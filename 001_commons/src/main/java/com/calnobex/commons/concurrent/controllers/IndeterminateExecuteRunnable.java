/*
 * Background body of an indeterminate operation: it runs the controller's task with the EMPTY
 * logger and then finishes the operation. Success finishes with true, and an interrupt finishes
 * with false on this same thread. Any other throwable is sent to the event thread through
 * IndeterminateErrorRunnable, which finishes with false and reports the error.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.ElementalOperation$Logger;

import javax.swing.SwingUtilities;

class IndeterminateExecuteRunnable implements Runnable {
   private final IndeterminateOperationPanelController controller;

   private IndeterminateExecuteRunnable(IndeterminateOperationPanelController controller) {
      this.controller = controller;
   }

   public void run() {
      try {
         IndeterminateOperationPanelController.getTaskOf(this.controller).execute(ElementalOperation$Logger.EMPTY);
         IndeterminateOperationPanelController.finishOperationOf(this.controller, true);
      } catch (InterruptedException e) {
         IndeterminateOperationPanelController.finishOperationOf(this.controller, false);
      } catch (Throwable e) {
         SwingUtilities.invokeLater(new IndeterminateErrorRunnable(this, e));
      }

   }

   IndeterminateExecuteRunnable(IndeterminateOperationPanelController controller, IndeterminateTerminateActionListener listener) {
      this(controller);
   }

   /**
    * Static accessor that lets IndeterminateErrorRunnable reach the controller from the event
    * thread.
    */
   static IndeterminateOperationPanelController getController(IndeterminateExecuteRunnable runnable) {
      return runnable.controller;
   }
}
