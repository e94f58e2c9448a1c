/*
 * Runs an ElementalOperation on its own named background thread while showing a panel with a stop
 * button. refreshData enables the stop button, takes the task from the parent dialog controller,
 * and starts the thread with IndeterminateExecuteRunnable. The static accessors let that runnable
 * read the task and report the outcome. terminate and finishOperation are both synchronized on
 * this controller, so a stop request and completion never interleave on thread and task.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.ElementalOperation;
import com.calnobex.commons.concurrent.views.IndeterminateOperationPanelView;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.errorproof.ErrorProofUtil;
import com.calnobex.commons.gui.locale.LocalizedPanel;

public class IndeterminateOperationPanelController extends PanelController {
   private IndeterminateOperationPanelView view;
   private Thread thread;
   private ElementalOperation task;
   private static final String threadName = decode("");

   protected LocalizedPanel createView() {
      this.view = new IndeterminateOperationPanelView();
      this.view.getStopButton().addActionListener(new IndeterminateTerminateActionListener(this));
      return this.view;
   }

   /**
    * This only interrupts the thread, so the operation stops only if it responds to interruption.
    * Once finishOperation has cleared thread, calling this has no effect.
    */
   public synchronized void terminate() {
      if (this.thread != null) {
         this.view.getStopButton().setEnabled(false);
         this.thread.interrupt();
      }
   }

   /**
    * Clears task and thread first, so a later terminate is ignored. The result is then handed to
    * the Swing event thread through FinishOperationRunnable.
    */
   private synchronized void finishOperation(boolean success) {
      this.task = null;
      this.thread = null;
      ErrorProofUtil.invokeLater(new FinishOperationRunnable(this, success));
   }

   protected void initController() throws Exception {
   }

   protected void refreshData() {
      boolean flag = DeterminateOperationPanelController.reportEnabled;
      this.view.getStopButton().setEnabled(true);
      // The parent must be an IndeterminateOperationDialogController, or the cast fails.
      this.task = ((IndeterminateOperationDialogController)this.getParent()).getTask();
      this.thread = new Thread(new IndeterminateExecuteRunnable(this, null), threadName);
      this.thread.start();
      if (Controller.stateCounter != 0) {
         DeterminateOperationPanelController.reportEnabled = !flag;
      }

   }

   /**
    * Package-level accessors that give collaborating classes, such as the runnable that executes
    * the task, access to private state.
    */
   static ElementalOperation getTaskOf(IndeterminateOperationPanelController controller) {
      return controller.task;
   }

   static void finishOperationOf(IndeterminateOperationPanelController controller, boolean success) {
      controller.finishOperation(success);
   }

   // Reverses the XOR obfuscation applied to string constants.
   private static String decode(String text) {
      // Position-cycled XOR over five keys, interned before returning.
      char[] chars = text.toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 76;
            break;
         case 1:
            key = 102;
            break;
         case 2:
            key = 113;
            break;
         case 3:
            key = 13;
            break;
         default:
            key = 47;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(chars.length > index);

      return (new String(chars)).intern();
   }
}
