/*
 * Describes how color field values are stored and rebuilt: a color becomes the decimal text of its
 * packed RGB integer. It offers no filter operations, and its field class and description come
 * from two decoded constant strings; constructing it adds it to the shared type registry.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.operations.Operation;

import java.awt.Color;
import java.io.IOException;

class ColorType extends TypeValueField.Type {
   private ColorType() {
   }

   public Operation[] getAvailableOperations() {
      return new Operation[0];
   }

   public Class getFieldClass() {
      return ColorValueField.cachedClass == null? ColorValueField.cachedClass = ColorValueField.loadClass(strings[0]):ColorValueField.cachedClass;
   }

   /**
    * getRGB packs alpha, red, green and blue into one int, so opaque white gives -1.
    */
   public String serialize(Object value) throws IOException {
      return String.valueOf(((Color) value).getRGB());
   }

   public Object deserialize(String str) throws IOException {
      // Non-numeric text throws NumberFormatException, and new Color(int) reads only the red,
      // green and blue bits, giving an opaque color.
      final Integer integer = new Integer(str);
      return new Color(integer.intValue());
   }

   public String getDescription() {
      return strings[1];
   }

   ColorType(AccessMarker marker) {
      this();
   }

   private final static String[] strings = {
         decode(""),
         decode("")
    };

   /**
    * Each char is XORed with a key chosen by its index modulo 5, so index 5 reuses the key of
    * index 0, and the result is interned.
    */
   private static String decode(String s) {
      char[] chars = s.toCharArray();
      int i = 0;
      do {
         int key;
         switch (i % 5) {
            case 0:
               key = 30;
               break;
            case 1:
               key = 20;
               break;
            case 2:
               key = 78;
               break;
            case 3:
               key = 102;
               break;
            default:
               key = 94;
         }
         chars[i] ^= key;
         i++;
      } while (i < chars.length);
      return new String(chars).intern();
   }

}
