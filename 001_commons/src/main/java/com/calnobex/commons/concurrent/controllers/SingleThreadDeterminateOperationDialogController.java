/*
 * Specialises the determinate dialog for a CompositOperation. show stores the operation and opens
 * the dialog, and getOperation exposes it to code running inside the dialog. The panel class is
 * loaded by name from resourceKey on first construction and cached in panelClass2.
 */
package com.calnobex.commons.concurrent.controllers;

import com.calnobex.commons.concurrent.util.CompositOperation;

public class SingleThreadDeterminateOperationDialogController extends DeterminateOperationDialogController {
   private CompositOperation operation;
   private static final String resourceKey = decode("");
   static Class panelClass2;

   public SingleThreadDeterminateOperationDialogController() {
      // The static cache is filled once; later instances reuse the same Class object without
      // another lookup.
      super(panelClass2 == null ? (panelClass2 = loadClass(resourceKey)) : panelClass2);
   }

   public CompositOperation getOperation() {
      return this.operation;
   }

   public void show(CompositOperation operation) {
      this.operation = operation;
      this.showMe();
   }

   // Reverses the XOR obfuscation applied to string constants.
   private static String decode(String text) {
      // Position-cycled XOR over five keys, interned so that equal constants share one instance.
      char[] chars = text.toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 5) {
         case 0:
            key = 14;
            break;
         case 1:
            key = 4;
            break;
         case 2:
            key = 26;
            break;
         case 3:
            key = 12;
            break;
         default:
            key = 80;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      } while(chars.length > index);

      return (new String(chars)).intern();
   }

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
