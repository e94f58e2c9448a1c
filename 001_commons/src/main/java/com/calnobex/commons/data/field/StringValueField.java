/*
 * Field of String values that always uses STRING_TYPE, whose text form is the string itself and
 * whose filters get the text operations such as contains and starts with.
 */
package com.calnobex.commons.data.field;

/**
 * Value field that holds String values.
 */
public class StringValueField extends TypeValueField {
   public static final TypeValueField.Type STRING_TYPE = new StringLinkTypeField$StringLinkType() {
      public Class getFieldClass() {
         return String.class;
      }

      public String serialize(Object value) {
         // The cast makes a non-String value fail with ClassCastException.
         return (String) value;
      }

      public Object deserialize(String str) {
         return str;
      }

      public String getDescription() {
         return "String";
      }
   };

   public StringValueField(String name, Class fieldClass) {
      super(name, fieldClass, STRING_TYPE);
   }
}
