package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;

/**
 * Type of ordered values (numbers, dates): equal, not equal, less, more.
 */
public abstract class NumberValueField$NumberType extends TypeValueField.Type {
   /**
    * Shared by all ordered types; each subclass gives the class, text form and description.
    */
   private static final Operation[] operations = new Operation[] {
         new NumberEqualsOperation(), new NumberNotEqualsOperation(), new NumberLessOperation(), new NumberMoreOperation() };

   public Operation[] getAvailableOperations() {
      return operations;
   }

   /** No editor of its own: a filter takes the value as text. */
   ValueFieldEditComponent getEditNumberComponent() {
      return null;
   }
}
