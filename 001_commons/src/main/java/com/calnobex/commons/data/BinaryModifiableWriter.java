/*
 * Writes a Database to a file through a RandomAccessFile. It writes a header string, the current
 * version, a table count and then each table. Each table gets its name, an empty entry block and
 * its records. Each record gets its identifier, a flag that tells a bean from a list, and then its
 * entries. Every entry starts with its field key. A record reference is followed by the referenced
 * record's identifier. A value field is encoded by the field itself for the current version.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.util.Version;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collection;
import java.util.Iterator;

public class BinaryModifiableWriter extends DatabaseWriter
{
  /**
   * STRINGS[0] is passed as the RandomAccessFile access mode, and STRINGS[1] is the header that
   * precedes the version.
   */
  private static final String[] STRINGS = { decode(""), decode("") };

  public void write(File file, Database database)
    throws IOException
  {
    RandomAccessFile out = new RandomAccessFile(file, STRINGS[0]);
    // writeBytes keeps only the low byte of each char, so the header must be single-byte
    // characters.
    out.writeBytes(STRINGS[1]);

    Version currentVersion = Database.getCurrentVersion();
    // writeUTF writes a two-byte length and then modified UTF-8, which a DataInput reader can read
    // back with readUTF.
    out.writeUTF(currentVersion.toString());
    Table[] tables = database.getTables();
    out.writeInt(tables.length);
    for (int i = 0; i < tables.length; i++) {
      writeTable(currentVersion, out, tables[i]);
    }
    out.close();
  }

  private void writeTable(Version currentVersion, RandomAccessFile out, Table table) throws IOException {
    out.writeUTF(table.getName());
    // BinaryModifiableReader skips a block of per-table entries here; there are none
    out.writeInt(0);
    Record[] records = table.getRecords();
    out.writeInt(records.length);
    for (int i = 0; i < records.length; i++)
      writeRecord(currentVersion, out, records[i]);
  }

  private void writeRecord(Version currentVersion, RandomAccessFile out, Record record)
    throws IOException
  {
    out.writeUTF(record.getIdentifier().toString());
    // The reader uses this flag to choose a layout; any record that is not a RecordBean is treated
    // as a RecordList below.
    boolean recordBean = record instanceof RecordBean;
    out.writeBoolean(recordBean);
    if (recordBean) {
      RecordBean bean = (RecordBean)record;
      Collection fields = bean.getFields();
      // This pass counts the fields with non-null values, because the loop below skips nulls and
      // the count must match what it writes. For example, three fields with one null value write 2
      // here and then two entries. Both passes call bean.get, so the values must not change in
      // between.
      int count = 0;
      for (Iterator it = fields.iterator(); it.hasNext();)
        if (bean.get((Field)it.next()) != null) count++;
      out.writeInt(count);
      Iterator iterator = fields.iterator();
      while (iterator.hasNext()) {
        Field field = (Field)iterator.next();
        // Each bean entry is preceded by a boolean: true for a record reference, false for a value
        // field.
        if (field instanceof ModifiableField) {
          Record value = (Record) bean.get((ModifiableField)field);
          if (value != null) {
            out.writeBoolean(true);
            writeRecordReference(out, field, value);
          }
        }
        else
        {
          ValueField valueField = (ValueField)field;
          Object v = bean.get(valueField);
          if (v != null) {
            out.writeBoolean(false);
            writeValue(currentVersion, out, valueField, v);
          }
        }
      }
    }
    else {
      RecordList recordList = (RecordList)record;
      AttributeField field = recordList.getAttributeField();
      out.writeInt(recordList.size());
      // A list has one attribute field for all its elements, so the reference or value form is
      // written once and every element uses it.
      boolean modifiable = field instanceof ModifiableField;
      out.writeBoolean(modifiable);
      Iterator iterator = recordList.iterator();
      while (iterator.hasNext()) {
        Object value = iterator.next();
        if (modifiable) {
          writeRecordReference(out, field, (Record)value);
        } else {
          writeValue(currentVersion, out, (ValueField)field, value);
        }
      }
    }
  }

  /**
   * Only the key and the referenced record's identifier are stored, so the reader must resolve the
   * identifier after loading.
   */
  private void writeRecordReference(RandomAccessFile out, Field field, Record value)
    throws IOException
  {
    out.writeUTF(field.getKey());
    out.writeUTF(value.getIdentifier().toString());
  }

  private void writeValue(Version currentVersion, RandomAccessFile out, ValueField field, Object value)
    throws IOException
  {
    // The key comes before the encoded value so the reader knows which field decodes the bytes
    // that follow.
    out.writeUTF(field.getKey());
    field.writeTo(currentVersion, out, value);
  }

  // Reverses the XOR masking applied to the class's string constants
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 92;
        break;
      case 1:
        key = 101;
        break;
      case 2:
        key = 84;
        break;
      case 3:
        key = 27;
        break;
      default:
        key = 35;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
