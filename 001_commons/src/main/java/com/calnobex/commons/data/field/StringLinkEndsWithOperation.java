/*
 * Ends-with filter for string-link fields. It uses the string editor supplied by the passed
 * string-link type, and other types fail the cast.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.gui.ctable.filter.gui.ValueFieldEditComponent;
import com.calnobex.commons.gui.ctable.filter.operations.EndsWithOperation;

class StringLinkEndsWithOperation extends EndsWithOperation {
   public ValueFieldEditComponent getEditComponent(TypeValueField.Type type) {
      return ((StringLinkTypeField$StringLinkType)type).getEditStringComponent();
   }
}
