/*
 * Inequality filter for boolean fields. It asks a static helper on the boolean type for the
 * editor, so the passed type must be that boolean type.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.NotEqualsOperation;

class BooleanNotEqualsOperation extends NotEqualsOperation {
   public ValueFieldEditComponent getEditComponent(TypeValueField.Type type) {
      return BooleanValueField$BooleanType.editComponentOf((BooleanValueField$BooleanType)type);
   }
}
