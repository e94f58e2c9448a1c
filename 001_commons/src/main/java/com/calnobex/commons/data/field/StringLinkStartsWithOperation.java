/*
 * Starts-with filter for string-link fields. It edits its operand with the string editor of the
 * passed string-link type.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.StartsWithOperation;

class StringLinkStartsWithOperation extends StartsWithOperation {
   public ValueFieldEditComponent getEditComponent(TypeValueField.Type type) {
      return ((StringLinkTypeField$StringLinkType)type).getEditStringComponent();
   }
}
