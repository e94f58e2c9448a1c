/*
 * Turns a record field change into a property change on a RecordBeanValueModel, named by the key
 * of a second field, so listeners on the value model see edits made to the record.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.data.FieldModifiedListener;
import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.field.Field;

class ValueModelFieldListener extends FieldModifiedListener {
   private final Field modifiedField;
   private final RecordBeanValueModel valueModel;

   ValueModelFieldListener(RecordBeanValueModel valueModel, Field field, Field modifiedField) {
      super(field);
      this.valueModel = valueModel;
      this.modifiedField = modifiedField;
   }

   /**
    * The old value comes from the event, but the new value is read from the value model at the
    * time of the call.
    */
   protected void fieldModified(RecordModifiedEvent event) {
      this.valueModel.firePropertyChange(this.modifiedField.getKey(), event.getOldValue(), this.valueModel.getValue());
   }
}
