/*
 * Reapplies a table's view settings whenever a watched record field changes. The listener keeps
 * the binder, record bean, settings field and table it was built with, and each fieldModified
 * callback passes all four to CustomizableTableBinder.applyViewSettings.
 */
package com.calnobex.commons.bind;

import com.calnobex.commons.data.FieldModifiedListener;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.viewsets.data.fields.ActiveTableViewSettingsField;

class ActiveViewSettingsModifiedListener extends FieldModifiedListener {
   private final RecordBean bean;
   private final ActiveTableViewSettingsField viewSettingsField;
   private final CustomizableTable table;
   private final CustomizableTableBinder binder;

   ActiveViewSettingsModifiedListener(CustomizableTableBinder binder, Field field, RecordBean bean, ActiveTableViewSettingsField viewSettingsField, CustomizableTable table) {
      super(field);
      this.binder = binder;
      this.bean = bean;
      this.viewSettingsField = viewSettingsField;
      this.table = table;
   }

   /**
    * The event is not read, so every notification makes the same reapply call whatever the old or
    * new value was.
    */
   protected void fieldModified(RecordModifiedEvent event) {
      CustomizableTableBinder.applyViewSettings(this.binder, this.bean, this.viewSettingsField, this.table);
   }
}
