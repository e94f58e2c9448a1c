/*
 * Event-thread callback that the composite runnable queues after a successful run; it only calls
 * completeTask on the controller that owns that runnable.
 */
package com.calnobex.commons.concurrent.controllers;

class FinishRunnable implements Runnable {
   private final SingleThreadDeterminateOperationPanelController$CompositRunnable runnable;

   FinishRunnable(SingleThreadDeterminateOperationPanelController$CompositRunnable runnable) {
      this.runnable = runnable;
   }

   public void run() {
      SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).completeTask();
   }
}
