/*
 * Concrete single-thread panel controller that takes its composite operation from the parent
 * dialog controller, builds the standard panel view, and reports completion with true on cleanup.
 * Showing results and setting up the controller do nothing here.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.concurrent.views.DeterminateOperationPanelView;
import com.calnobex.commons.concurrent.views.DeterminateOperationPanelViewImpl;

public class SingleThreadDeterminateOperationPanelControllerImpl extends SingleThreadDeterminateOperationPanelController {
   private DeterminateOperationPanelViewImpl view;

   protected DeterminateOperationPanelView createDeterminateOperationPanelView() {
      this.view = new DeterminateOperationPanelViewImpl();
      return this.view;
   }

   protected CompositOperation createDeterminateOperation() {
      // The parent must be a SingleThreadDeterminateOperationDialogController, or this cast throws
      // ClassCastException.
      return ((SingleThreadDeterminateOperationDialogController)this.getParent()).getOperation();
   }

   protected void cleanup() {
      this.operationComplete(true);
   }

   protected void showResults(int count, int finished) {
   }

   protected void initController() throws Exception {
   }
}
