/*
 * Equality filter for number fields. It takes its value editor from the number type, and passing
 * another type fails the cast.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.EqualsOperation;

class NumberEqualsOperation extends EqualsOperation {
   public ValueFieldEditComponent getEditComponent(TypeValueField.Type type) {
      return ((NumberValueField$NumberType)type).getEditNumberComponent();
   }
}
