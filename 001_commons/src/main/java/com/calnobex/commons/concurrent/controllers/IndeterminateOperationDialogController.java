/*
 * Shows a non-resizable modal dialog around an indeterminate operation panel. Callers pass an
 * ElementalOperation to show, which stores it and opens the dialog. The panel loaded in
 * initController reads the task back through getTask and runs it, and closing the window asks that
 * panel to terminate.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.ElementalOperation;
import com.calnobex.commons.controllers.ModalDialogController;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.Window;
import java.awt.event.WindowEvent;

public class IndeterminateOperationDialogController extends ModalDialogController {
   private IndeterminateOperationPanelController panelController;
   private ElementalOperation task;
   private DialogView view;
   /**
    * Panel class loaded by name from strings[0] the first time initController runs, then cached
    * for later dialogs.
    */
   static Class panelClass;
   private static final String[] strings = new String[]{decode(""), decode("")};

   protected DialogView createView(Window window, StringKey key) {
      this.view = this.createDefaultView(window, key);
      this.view.setResizable(false);
      return this.view;
   }

   protected void windowClosing(WindowEvent event) {
      this.panelController.terminate();
   }

   public IndeterminateOperationDialogController() {
      // The dialog's resource key comes from strings[1].
      super(new CommonsStringKey(strings[1]));
   }

   protected void initController() throws Exception {
      this.panelController = (IndeterminateOperationPanelController)this.setContentPane(panelClass == null ? (panelClass = loadClass(strings[0])) : panelClass);
   }

   protected void refreshData() {
   }

   /**
    * The task is stored before showMe opens the dialog, so getTask already returns it while the
    * dialog is open.
    */
   public void show(ElementalOperation task) {
      this.task = task;
      this.showMe();
   }

   public ElementalOperation getTask() {
      return this.task;
   }

   // Reverses the XOR obfuscation applied to string constants.
   private static String decode(String text) {
      // Position-cycled XOR over five keys; the result is interned.
      char[] chars = text.toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 50;
            break;
         case 1:
            key = 88;
            break;
         case 2:
            key = 15;
            break;
         case 3:
            key = 86;
            break;
         default:
            key = 38;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(chars.length > index);

      return (new String(chars)).intern();
   }

   /**
    * A missing class surfaces as an unchecked NoClassDefFoundError, with the
    * ClassNotFoundException as its cause.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
