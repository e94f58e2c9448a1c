/*
 * Body of the worker thread that SingleThreadDeterminateOperationPanelController.runOperation
 * starts. It executes the composite operation with the controller as logger and records the
 * outcome in the controller's success flag. Failures go to the Swing event thread through a
 * dedicated runnable: ExecutionException to ExecutionErrorRunnable, RestorebleExecutionException
 * to RestorableErrorRunnable, and any other throwable to UnexpectedErrorRunnable. A normal return
 * queues FinishRunnable.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.concurrent.util.ExecutionException;
import com.calnobex.commons.concurrent.util.RestorebleExecutionException;

import javax.swing.SwingUtilities;

public class SingleThreadDeterminateOperationPanelController$CompositRunnable implements Runnable {
   private CompositOperation operation;
   private final SingleThreadDeterminateOperationPanelController controller;
   /**
    * When the cause of either checked execution exception has exactly this message, that failure
    * is dropped without any callback.
    */
   private static final String ignoredMessage;

   static {
      // the message is stored XOR-encoded
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 5) {
            case 0:
               key = 42;
               break;
            case 1:
               key = 93;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 100;
               break;
            default:
               key = 109;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
         index++;
      } while (index < chars.length);
      ignoredMessage = new String(chars).intern();
   }

   public SingleThreadDeterminateOperationPanelController$CompositRunnable(SingleThreadDeterminateOperationPanelController controller, CompositOperation operation) {
      this.controller = controller;
      this.operation = operation;
   }

   public void run() {
      // Reset before executing, so a true value left from an earlier run cannot queue
      // FinishRunnable.
      this.controller.success = false;

      try {
         this.operation.execute(this.controller);
         this.controller.success = true;
      } catch (InterruptedException e) {
         // An interrupt, such as the one terminate sends, queues nothing, because terminate
         // completes the task itself.
         ;
      } catch (ExecutionException e) {
         Throwable causeThrowable = e.getCause();
         // A null cause is always reported; only a cause whose message equals ignoredMessage is
         // suppressed.
         if (causeThrowable == null || !ignoredMessage.equals(causeThrowable.getMessage())) {
            SwingUtilities.invokeLater(new ExecutionErrorRunnable(this, e));
         }
      } catch (RestorebleExecutionException e) {
         Throwable causeThrowable = e.getCause();
         if (causeThrowable == null || !ignoredMessage.equals(causeThrowable.getMessage())) {
            // Unlike the ExecutionException branch, the restorable case also prints its stack
            // trace before it queues the dialog.
            e.printStackTrace();
            SwingUtilities.invokeLater(new RestorableErrorRunnable(this, e));
         }
      } catch (Throwable e) {
         SwingUtilities.invokeLater(new UnexpectedErrorRunnable(this, e));
      }

      // success is true only when execute returned normally. So at most one callback is queued:
      // FinishRunnable, one error runnable, or none at all for an interrupt or an ignored failure.
      if (this.controller.success) {
         SwingUtilities.invokeLater(new FinishRunnable(this));
      }

   }

   /**
    * Static accessor that the event-thread runnables use to reach the owning controller.
    */
   static SingleThreadDeterminateOperationPanelController getController(SingleThreadDeterminateOperationPanelController$CompositRunnable runnable) {
      return runnable.controller;
   }
}
