/*
 * Field of Integer values that always uses INTEGER_TYPE. Its text form is the decimal number, and
 * filters get the ordered number operations.
 */
package com.calnobex.commons.data.field;

/**
 * Value field that holds Integer values.
 */
public class IntegerValueField extends TypeValueField {
   public static final TypeValueField.Type INTEGER_TYPE = new NumberValueField$NumberType() {
      public Class getFieldClass() {
         return Integer.class;
      }

      public String serialize(Object value) {
         return value.toString();
      }

      // Integer.valueOf rejects non-decimal or out-of-range text, such as "2147483648", with
      // NumberFormatException.
      public Object deserialize(String str) {
         return Integer.valueOf(str);
      }

      public String getDescription() {
         return "Integer";
      }
   };

   public IntegerValueField(String name, Class fieldClass) {
      super(name, fieldClass, INTEGER_TYPE);
   }
}
