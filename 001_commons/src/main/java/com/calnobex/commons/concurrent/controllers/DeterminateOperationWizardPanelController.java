/*
 * Places a determinate operation panel inside a wizard step and maps the operation's progress and
 * outcome onto wizard navigation. initController creates the sub-controller from the panel class
 * passed in. setControllerSwitchEnabled turns all four wizard buttons on or off together, and
 * operationComplete chooses whether to go to the next step, finish, restart or cancel the wizard.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.views.DeterminateOperationWizardPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;

public abstract class DeterminateOperationWizardPanelController extends WizardPanelController implements DeterminateOperationPanelControllerContainer {
   private DeterminateOperationWizardPanelView view;
   /**
    * When true, an unsuccessful operation restarts the wizard instead of cancelling it.
    */
   private boolean restartOnFinish;
   private Class panelClass;
   private static final String resourceKey = decode("");

   protected DeterminateOperationWizardPanelController(Class panelClass) {
      this(panelClass, false);
   }

   protected DeterminateOperationWizardPanelController(Class panelClass, boolean restartOnFinish) {
      this.panelClass = panelClass;
      this.restartOnFinish = restartOnFinish;
   }

   protected void initController() throws Exception {
      this.createSubController(this.panelClass, resourceKey);
   }

   protected LocalizedPanel createView() {
      this.view = new DeterminateOperationWizardPanelView();
      return this.view;
   }

   public void setControllerSwitchEnabled(boolean enabled) {
      this.setNextButtonEnabled(enabled);
      this.setPreviousButtonEnabled(enabled);
      this.setCancelButtonEnabled(enabled);
      this.setFinishButtonEnabled(enabled);
   }

   /**
    * With reportEnabled false, success with a next controller shows the next step, and success
    * without one finishes. A failure restarts the wizard when restartOnFinish is set and cancels
    * it otherwise. For example, success with no next step and restartOnFinish true still finishes
    * rather than restarts.
    */
   public void operationComplete(boolean success) {
      boolean flag = DeterminateOperationPanelController.reportEnabled;
      if (success) {
         if (this.getNextController() != null) {
            this.showNext();
            if (!flag) {
               return;
            }
         }

         this.finish();
         if (!flag) {
            return;
         }
      }

      if (this.restartOnFinish) {
         this.getWizardDialogController().restart();
         if (!flag) {
            return;
         }
      }

      this.getWizardDialogController().cancel();
   }

   protected void refreshData() {
   }

   // Reverses the XOR obfuscation applied to string constants.
   private static String decode(String text) {
      // Position-cycled XOR over five keys, interned like the other controllers' constants.
      char[] chars = text.toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 33;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 12;
            break;
         case 3:
            key = 46;
            break;
         default:
            key = 51;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(chars.length > index);

      return (new String(chars)).intern();
   }
}
