/*
 * Pairs a value with its TypeValueField type; toString shows only the value, through StringUtil.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.util.StringUtil;

public class Flexible
{
  private TypeValueField.Type type;
  private Object value;

  public Flexible(TypeValueField.Type type, Object value)
  {
    this.type = type;
    this.value = value;
  }

  public TypeValueField.Type getType() {
    return this.type;
  }

  public Object getValue() {
    return this.value;
  }

  public String toString() {
    return StringUtil.toString(this.value);
  }
}
