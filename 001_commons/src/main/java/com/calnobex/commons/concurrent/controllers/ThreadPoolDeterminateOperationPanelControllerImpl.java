/*
 * Concrete thread-pool panel controller that seeds the pool from the parent dialog's task list,
 * uses the standard panel view, and reports completion with true on cleanup.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.ElementalOperation;
import com.calnobex.commons.concurrent.views.DeterminateOperationPanelView;
import com.calnobex.commons.concurrent.views.DeterminateOperationPanelViewImpl;

import java.util.Iterator;
import java.util.List;

public class ThreadPoolDeterminateOperationPanelControllerImpl extends ThreadPoolDeterminateOperationPanelController {
   protected DeterminateOperationPanelView createDeterminateOperationPanelView() {
      return new DeterminateOperationPanelViewImpl();
   }

   protected void createInitialTasks() {
      // Read once before the loop, so every iteration sees the same value.
      boolean reportEnabled = DeterminateOperationPanelController.reportEnabled;
      // The parent must be a ThreadPoolDeterminateOperationDialogController whose show stored a
      // non-null list.
      List tasks = ((ThreadPoolDeterminateOperationDialogController)this.getParent()).getTasks();
      Iterator iterator = tasks.iterator();

      while(iterator.hasNext()) {
         ElementalOperation task = (ElementalOperation)iterator.next();
         this.addTask(task);
         // With reportEnabled set, only the first task is queued; otherwise every task is.
         // Example: a list of five tasks queues one task with the flag set and five without it.
         if(reportEnabled) {
            break;
         }
      }

   }

   protected void cleanup() {
      this.operationComplete(true);
   }

   protected void showResults(int count, int finished) {
   }

   protected void initController() throws Exception {
   }
}
