/*
 * Hosts a determinate-progress panel inside a modal dialog and relays the panel's outcome to the
 * dialog. initController loads the panel class given at construction as the content pane and keeps
 * it as a DeterminateOperationPanelController, which windowClosing and isSuccess then use. Closing
 * the window asks that panel to terminate. The dialog is 250 pixels high with a golden-section
 * width, and success is read from the panel rather than stored here.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.controllers.ModalDialogController;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.views.DialogView;

import java.awt.Window;
import java.awt.event.WindowEvent;

public abstract class DeterminateOperationDialogController extends ModalDialogController implements DeterminateOperationPanelControllerContainer {
   protected DeterminateOperationPanelController panelController;
   private DialogView view;
   private Class panelClass;
   /**
    * Resource key that the single-argument constructor wraps in a CommonsStringKey.
    */
   private static final String resourceKey = decode("");

   protected DeterminateOperationDialogController(Class panelClass, StringKey key) {
      super(key);
      this.panelClass = panelClass;
   }

   protected DeterminateOperationDialogController(Class panelClass) {
      this(panelClass, new CommonsStringKey(resourceKey));
   }

   protected void initController() throws Exception {
      // The cast requires panelClass to produce a DeterminateOperationPanelController, or a
      // ClassCastException is thrown. panelController stays null until this runs, so windowClosing
      // and isSuccess depend on initController running first.
      this.panelController = (DeterminateOperationPanelController)this.setContentPane(this.panelClass);
   }

   protected DialogView createView(Window window, StringKey key) {
      this.view = this.createDefaultView(window, key);
      return this.view;
   }

   protected void viewCreated(LocalizedDialog dialog) {
      dialog.setSize(UiUtil.getGoldenSectionWidth(250), 250);
   }

   /**
    * Closing the window calls the panel's terminate, so the operation is stopped along with the
    * dialog.
    */
   protected void windowClosing(WindowEvent event) {
      this.panelController.terminate();
   }

   protected void refreshData() {
   }

   /**
    * Left empty because this container has no navigation buttons to toggle, unlike the wizard
    * variant.
    */
   public void setControllerSwitchEnabled(boolean enabled) {
   }

   /**
    * A successful run closes the dialog with true and returns while reportEnabled is false. A
    * failed run closes it with false.
    */
   public void operationComplete(boolean success) {
      if (success) {
         this.close(true);
         if (!DeterminateOperationPanelController.reportEnabled) {
            return;
         }
      }

      this.close(false);
   }

   public boolean isSuccess() {
      return this.panelController.isSuccess();
   }

   // Reverses the XOR obfuscation applied to string constants.
   private static String decode(String text) {
      // Each character is XORed with a key that cycles through five values by position. The result
      // is interned so that equal constants share one instance.
      char[] chars = text.toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 35;
            break;
         case 1:
            key = 63;
            break;
         case 2:
            key = 3;
            break;
         case 3:
            key = 31;
            break;
         default:
            key = 77;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(chars.length > index);

      return (new String(chars)).intern();
   }
}
