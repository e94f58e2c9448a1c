package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;

import java.util.Iterator;

public abstract class RecordModifiedEvent extends RecordEvent {
  private Field field;
  private Object oldValue;
  private Object value;

  RecordModifiedEvent(Record record, Field field, Object oldValue, RecordEvent parent) {
    super(record, parent);
    this.field = field;
    this.oldValue = oldValue;
    this.value = oldValue;
  }

  /**
   * Конструирует событие изменения значения поля записи.
   * @param record запись, в которой изменилось поле
   * @param field поле записи
   * @param oldValue старое значение поля записи
   * @param value новое значение поля записи
   */
  public RecordModifiedEvent(Record record, Field field, Object oldValue, Object value) {
    super(record);
    this.field = field;
    this.oldValue = oldValue;
    this.value = value;
  }

  /**
   * Возвращает поле записи, изменившее значение.
   * @return поле записи, изменившее значение.
   */
  public Field getField() {
    return field;
  }

  /**
   * Возвращает старое значение.
   * @return старое значение.
   */
  public Object getOldValue() {
    return oldValue;
  }

  /**
   * Возвращает новое значение.
   * @return новое значение.
   */
  public Object getValue() {
    return value;
  }

  void dispatch(Transaction t) {
    Iterator iter = t.getRecordListeners(record).iterator();
    while (iter.hasNext()) {
      ((RecordModifiedListener)iter.next()).recordModified(this);
      if (Record.controlFlag != 0) break;
    }
    notifyTableListeners(t, this);
  }

  public String toString() {
    return new StringBuffer().append(strings[1]).append(record).append(strings[0]).append(field).append(strings[2]).append(value).append("").toString();//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
  }

  private static final String[] strings;

  // decodes the obfuscated string constants
  static {
    String[] decoded = new String[3];
    String string = "b\u001dS~\u0013";
    char[] fixupChars = "".toCharArray();//$NON-NLS-1$
    for (int index = 0; index < fixupChars.length; ++index) {
      fixupChars[index] ^= string.charAt(index % 5);
    }
    decoded[0] = new String(fixupChars).intern();
    fixupChars = "".toCharArray();//$NON-NLS-1$
    for (int index = 0; index < fixupChars.length; ++index) {
      fixupChars[index] ^= string.charAt(index % 5);
    }
    decoded[1] = new String(fixupChars).intern();
    fixupChars = "".toCharArray();//$NON-NLS-1$
    for (int index = 0; index < fixupChars.length; ++index) {
      fixupChars[index] ^= string.charAt(index % 5);
    }
    decoded[2] = new String(fixupChars).intern();
    strings = decoded;
  }
}
