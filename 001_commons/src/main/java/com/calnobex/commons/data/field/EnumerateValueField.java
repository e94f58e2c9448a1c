/*
 * Field whose type offers a fixed set of values, tested by filters with equal and not-equal
 * operations. Subclasses of EnumerateType supply the values and an edit component.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;

import java.util.Collection;

/**
 * Value field whose values come from a fixed collection.
 */
public class EnumerateValueField extends TypeValueField {
   public EnumerateValueField(String name, Class fieldClass, TypeValueField.Type type) {
      super(name, fieldClass, type);
   }

   public abstract static class EnumerateType extends TypeValueField.Type {
      private static final Operation[] operations = new Operation[] { new EnumerateEqualsOperation(), new EnumerateNotEqualsOperation() };

      public Operation[] getAvailableOperations() {
         return operations;
      }

      /**
       * The values offered for choice, for example as the entries of a combo box.
       */
      public abstract Collection getAvailableValues();

      protected abstract ValueFieldEditComponent getEditEnumerateComponent();
   }
}
