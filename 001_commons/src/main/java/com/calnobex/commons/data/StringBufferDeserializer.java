/*
 * Collects character chunks in a buffer and turns the gathered text into a field value once all
 * chunks have arrived: appendChars may be called any number of times, then deserialize or toValue
 * reads the whole buffer. The text goes through StringUtil.insertXMLSpecialCharacters, and also
 * insertHTMLSpecialCharacters for data of VERSION_1_1 or later, before the value field parses it.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.StringBufferValueField;
import com.calnobex.commons.data.value.DirectValue;
import com.calnobex.commons.data.value.Value;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Version;

import java.io.IOException;

public class StringBufferDeserializer extends Deserializer {
  private StringBuffer buffer = new StringBuffer();

  private StringBufferValueField valueField;

  private Version version;
  
  public StringBufferDeserializer(StringBufferValueField stringBufferValueField, Version version) {
    this.valueField = stringBufferValueField;
    this.version = version;
  }
  
  Value toValue() throws IOException {
    Object value = deserialize();
    // A null from deserialize gives null, not a DirectValue holding null.
    return value != null ? new DirectValue(value) : null;
  }

  public  Object deserialize() throws IOException {
    String s = buffer.toString();
    s = StringUtil.insertXMLSpecialCharacters(s);
    // A null version skips the HTML step, just as data older than VERSION_1_1 does.
    if (version != null && version.compareTo(Database.VERSION_1_1) >= 0)
        s = StringUtil.insertHTMLSpecialCharacters(s);
    return valueField.deserialize(s);
  }

  void appendChars(char[] chars, int start, int length) {
    buffer.append(chars, start, length);
  }
}
