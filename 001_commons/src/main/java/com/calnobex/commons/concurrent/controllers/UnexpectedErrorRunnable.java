/*
 * Event-thread callback for any throwable from a composite run that is neither an interrupt nor
 * one of the two execution exceptions. It completes the task on the owning controller, then passes
 * the throwable to the shared unexpected-exception handler.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.util.UiUtil;

class UnexpectedErrorRunnable implements Runnable {
   private final Throwable throwable;
   private final SingleThreadDeterminateOperationPanelController$CompositRunnable runnable;

   UnexpectedErrorRunnable(SingleThreadDeterminateOperationPanelController$CompositRunnable runnable, Throwable throwable) {
      this.runnable = runnable;
      this.throwable = throwable;
   }

   public void run() {
      SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).completeTask();
      UiUtil.handleUnexpectedException(this.throwable);
   }
}
