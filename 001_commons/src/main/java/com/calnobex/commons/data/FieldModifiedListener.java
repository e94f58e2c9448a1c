/*
 * Narrows record modification events to one field and passes the matching ones to fieldModified.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.util.Util;

public abstract class FieldModifiedListener
  implements RecordModifiedListener
{
  private Field field;
  private boolean onlyOnChange;

  public FieldModifiedListener(Field field)
  {
    this(field, false);
  }

  public FieldModifiedListener(Field field, boolean onlyOnChange) {
    this.field = field;
    this.onlyOnChange = onlyOnChange;
  }

  public void recordModified(RecordModifiedEvent e)
  {
    // The field is matched by identity. When onlyOnChange is set, events whose new and old values
    // compare equal through Util.compare are dropped.
    if ((e.getField() == this.field) && (
      (!this.onlyOnChange) || (Util.compare(e.getValue(), e.getOldValue()) != 0)))
      fieldModified(e);
  }

  protected abstract void fieldModified(RecordModifiedEvent paramRecordModifiedEvent);
}
