/*
 * Queued onto the Swing event thread when an indeterminate task throws something other than an
 * interrupt. It finishes the operation as unsuccessful, then passes the throwable to the shared
 * unexpected-exception handler.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.util.UiUtil;

class IndeterminateErrorRunnable implements Runnable {
   private final Throwable exception;
   private final IndeterminateExecuteRunnable controller;

   IndeterminateErrorRunnable(IndeterminateExecuteRunnable controller, Throwable exception) {
      this.controller = controller;
      this.exception = exception;
   }

   public void run() {
      // Passing false marks the run as failed, as the interrupt path does, whereas a normal return
      // finishes with true.
      IndeterminateOperationPanelController.finishOperationOf(IndeterminateExecuteRunnable.getController(this.controller), false);
      UiUtil.handleUnexpectedException(this.exception);
   }
}
