/*
 * Wraps one elemental operation so a thread pool can run it, with the panel controller passed as
 * the operation's logger. An interrupt ends the task quietly, and an ExecutionException is only
 * printed to standard error, so neither one reaches the panel.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.ElementalOperation;
import com.calnobex.commons.concurrent.util.ExecutionException;

class ElementalTaskRunnable implements Runnable {
   private final ElementalOperation task;
   private final ThreadPoolDeterminateOperationPanelController controller;

   ElementalTaskRunnable(ThreadPoolDeterminateOperationPanelController controller, ElementalOperation task) {
      this.controller = controller;
      this.task = task;
   }

   public void run() {
      try {
         // The controller implements ElementalOperation$Logger, so any result the task logs goes
         // into the controller's shared results buffer.
         this.task.execute(this.controller);
      } catch (InterruptedException e) {
         ;
      } catch (ExecutionException e) {
         e.printStackTrace();
      }

   }
}
