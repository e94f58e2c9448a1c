/*
 * Dialog controller for thread-pool runs. It passes a panel class to its superclass, loaded by
 * name once and cached in a static field, and holds the task list that show stores before
 * displaying the dialog. The panel controller reads that list back through getTasks, so tasks are
 * present only when show is used.
 */
package com.calnobex.commons.concurrent.controllers;

import java.util.List;

public class ThreadPoolDeterminateOperationDialogController extends DeterminateOperationDialogController {
   private List tasks;
   /**
    * Filled on first construction. It is not synchronized, so two concurrent first constructions
    * may each load the class; Class.forName returns the same Class object for both.
    */
   static Class cachedClass;
   private static final String panelClassName;

   static {
      // the class name is stored XOR-encoded
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 5) {
            case 0:
               key = 106;
               break;
            case 1:
               key = 26;
               break;
            case 2:
               key = 71;
               break;
            case 3:
               key = 111;
               break;
            default:
               key = 123;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
         index++;
      } while (index < chars.length);
      panelClassName = new String(chars).intern();
   }

   public ThreadPoolDeterminateOperationDialogController() {
      // The conditional assignment loads the class only while the cache is still empty.
      super(cachedClass != null?cachedClass:(cachedClass = loadClass(panelClassName)));
   }

   public List getTasks() {
      return this.tasks;
   }

   public void show(List tasks) {
      this.tasks = tasks;
      this.showMe();
   }

   /**
    * Turns a missing class into an unchecked NoClassDefFoundError that keeps the original
    * exception as its cause, so the constructor need not declare a checked exception.
    */
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }
   }
}
