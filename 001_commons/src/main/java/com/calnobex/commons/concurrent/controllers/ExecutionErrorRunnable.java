/*
 * Runs on the Swing event thread after a composite operation fails with an ExecutionException. It
 * reaches the controller through the composite runnable that caught the failure.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.ExecutionException;

class ExecutionErrorRunnable implements Runnable {
   private final ExecutionException exception;
   private final SingleThreadDeterminateOperationPanelController$CompositRunnable runnable;

   ExecutionErrorRunnable(SingleThreadDeterminateOperationPanelController$CompositRunnable runnable, ExecutionException exception) {
      this.runnable = runnable;
      this.exception = exception;
   }

   public void run() {
      // The task is completed before the exception is handed to handleException, in the same order
      // that UnexpectedErrorRunnable uses.
      SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).completeTask();
      SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).handleException(this.exception);
   }
}
