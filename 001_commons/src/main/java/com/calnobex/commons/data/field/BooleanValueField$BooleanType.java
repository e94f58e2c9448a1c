package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;

/**
 * Type of the values of {@link BooleanValueField}.
 */
public class BooleanValueField$BooleanType extends TypeValueField.Type {
   /**
    * Shared by all boolean fields; filters offer only equals and not equals.
    */
   private static final Operation[] operations = new Operation[] { new BooleanEqualsOperation(), new BooleanNotEqualsOperation() };

   public Operation[] getAvailableOperations() {
      return operations;
   }

   public Class getFieldClass() {
      return Boolean.class;
   }

   public String serialize(Object value) {
      // Writes "true" or "false"; a null value throws.
      return value.toString();
   }

   public Object deserialize(String str) {
      // Any text other than "true", ignoring case, reads as false.
      return Boolean.valueOf(str);
   }

   public String getDescription() {
      return "Boolean";
   }

   /** No editor of its own: a filter takes the value as text. */
   static ValueFieldEditComponent editComponentOf(BooleanValueField$BooleanType type) {
      return null;
   }
}
