/*
 * Field of Boolean values that always uses the shared BOOLEAN_TYPE for its text form.
 */
package com.calnobex.commons.data.field;

/**
 * Value field that holds Boolean values.
 */
public class BooleanValueField extends TypeValueField {
   public static final TypeValueField.Type BOOLEAN_TYPE = new BooleanValueField$BooleanType();

   public BooleanValueField(String name, Class fieldClass) {
      super(name, fieldClass, BOOLEAN_TYPE);
   }
}
