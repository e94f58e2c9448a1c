/*
 * Writes a Database through a buffered DataOutputStream in a layout close to
 * BinaryModifiableWriter's, but without the empty per-table block. Instead of a bean/list flag it
 * uses a type-code byte, which also covers maps. write opens the stream, and writeDatabase writes
 * the header, version, table count and tables. writeTable writes the name, the record count and
 * the records. writeRecord picks the layout from the record's type code, and writeField writes
 * each key followed by a referenced identifier or the field's own encoding.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.util.Version;

import java.io.BufferedOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class BinaryModifiableWriter2 extends DatabaseWriter
{
  /**
   * STRINGS[1] is the file header; STRINGS[0] prefixes the message for an unknown type code.
   */
  static final String[] STRINGS = { decode(""), decode("") };

  public void write(File file, Database database)
    throws IOException
  {
    DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
    writeDatabase(out, database);
    out.close();
  }

  private void writeDatabase(DataOutput out, Database database) throws IOException
  {
    // The header comes first, before the version string, so a reader can check it before parsing
    // anything else.
    out.writeBytes(STRINGS[1]);

    Version currentVersion = Database.getCurrentVersion();
    out.writeUTF(currentVersion.toString());
    Table[] tables = database.getTables();
    out.writeInt(tables.length);
    for (int i = 0; i < tables.length; i++)
      writeTable(currentVersion, out, tables[i]);
  }

  private void writeTable(Version currentVersion, DataOutput out, Table table) throws IOException
  {
    Record[] records = table.getRecords();
    out.writeUTF(table.getName());
    out.writeInt(records.length);
    for (int i = 0; i < records.length; i++)
      writeRecord(currentVersion, out, records[i]);
  }

  private void writeRecord(Version currentVersion, DataOutput out, Record record)
    throws IOException
  {
    Collection fields;
    out.writeUTF(record.getIdentifier().toString());
    // The code is stored with writeByte, which keeps only its low 8 bits, and the reader uses it
    // to pick the same layout.
    int type = record.getTypeCode();
    out.writeByte(type);
    Iterator iterator;
    // type codes: 0 = list, 1 = bean, 2 = map
    switch (type) {
    case 1:
      RecordBean bean = (RecordBean)record;
      fields = bean.getFields();
      // The count is fields.size() and every field is written with no null filtering, unlike the
      // counting pass in BinaryModifiableWriter.
      out.writeInt(fields.size());
      iterator = fields.iterator();
      while (iterator.hasNext()) {
        AttributeField field = (AttributeField)iterator.next();
        writeField(currentVersion, field instanceof ModifiableField, bean.get(field), out, field);
      }

      break;
    case 0:
      RecordList recordList = (RecordList)record;
      AttributeField field = recordList.getAttributeField();
      out.writeInt(recordList.size());
      boolean modifiable = field instanceof ModifiableField;
      iterator = recordList.iterator();
      while (iterator.hasNext()) {
        Object value = iterator.next();
        writeField(currentVersion, modifiable, value, out, field);
      }

      break;
    case 2:
      RecordMap map = (RecordMap)record;
      ValueField keyField = map.getKeyField();
      AttributeField valueField = map.getValueField();
      // Map keys are always ValueFields, so they are encoded by their field and never written as
      // record references.
      boolean keyModifiable = false;
      boolean valueModifiable = valueField instanceof ModifiableField;
      out.writeInt(map.size());
      iterator = map.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        Object key = entry.getKey();
        Object value = entry.getValue();
        // Each entry writes a key-prefixed key and then a key-prefixed value, so a map of 3
        // entries gives 6 field entries after the count.
        writeField(currentVersion, keyModifiable, key, out, keyField);
        writeField(currentVersion, valueModifiable, value, out, valueField);
      }
      break;
    default:
      // This exception propagates out of write before the stream is closed.
      throw new IllegalArgumentException(STRINGS[0] + type);
    }
  }

  /**
   * The caller decides the modifiable flag instead of reading it from the field, which lets map
   * keys pass false.
   */
  private void writeField(Version currentVersion, boolean modifiable, Object value, DataOutput out, AttributeField field) throws IOException {
    out.writeUTF(field.getKey());
    if (modifiable) {
      Record child = (Record)value;
      out.writeUTF(child.getIdentifier().toString());
    } else {
      ValueField valueField = (ValueField)field;
      valueField.writeTo(currentVersion, out, value);
    }
  }

  // Reverses the XOR masking applied to the class's string constants
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 78;
        break;
      case 1:
        key = 112;
        break;
      case 2:
        key = 52;
        break;
      case 3:
        key = 36;
        break;
      default:
        key = 90;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
