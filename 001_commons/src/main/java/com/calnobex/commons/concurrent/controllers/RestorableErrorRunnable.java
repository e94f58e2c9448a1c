/*
 * Event-thread handler for a RestorebleExecutionException from a composite run. It finishes the
 * task, asks the user a yes/no question that shows the exception's title and text, and then either
 * starts the task again or cleans up.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.RestorebleExecutionException;

import javax.swing.JOptionPane;

class RestorableErrorRunnable implements Runnable {
   private final RestorebleExecutionException exception;
   private final SingleThreadDeterminateOperationPanelController$CompositRunnable runnable;

   RestorableErrorRunnable(SingleThreadDeterminateOperationPanelController$CompositRunnable runnable, RestorebleExecutionException exception) {
      this.runnable = runnable;
      this.exception = exception;
   }

   public void run() {
      try {
         SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).finishTask();
         // The arguments 0, 0 are JOptionPane.YES_NO_OPTION and ERROR_MESSAGE. The result is 0
         // (YES_OPTION) only when the user answers yes, so "no" or closing the dialog leads to
         // cleanup.
         int e = JOptionPane.showConfirmDialog(SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).panelView.getPanel(), this.exception.getText(), this.exception.getTitle(), 0, 0);
         if(e == 0) {
            // On yes, initTask starts the task again, and cleanup is skipped unless reportEnabled
            // is set.
            SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).initTask();
            if(!DeterminateOperationPanelController.reportEnabled) {
               return;
            }
         }

         SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).cleanup();
      } catch (Exception ex) {
         // If anything in the handling throws, it is reported through handleException and cleanup
         // still runs, so cleanup happens on both paths.
         SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).handleException(ex);
         SingleThreadDeterminateOperationPanelController$CompositRunnable.getController(this.runnable).cleanup();
      }

   }
}
