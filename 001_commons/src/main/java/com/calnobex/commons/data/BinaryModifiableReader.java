/*
 * Loads a database from a binary file in two passes over the same bytes. The first pass creates
 * and registers every record of every table and fills plain value fields. The second pass rewinds,
 * skips the header and resolves reference fields by looking up records made in pass one, so a
 * reference can point to a record stored later in the file. Both passes walk an identical layout
 * to keep the file position in step; in pass two, reading a value field only moves past its data.
 * Stored class names go through the class mapper before tables are looked up.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.io.Braf2;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.util.Version;

import java.io.File;
import java.io.IOException;

public class BinaryModifiableReader extends AbstractDataReader {
    public BinaryModifiableReader(ClassMapper classMapper) {
        super(classMapper);
    }

        void load(File binaryFile, Database dbase) throws IOException {
        Braf2 df = new Braf2(binaryFile.toString(), "", 512);
        try {
            df.order(0);
            // The header is a version string, which each field reader gets, followed by the table
            // count.
            Version version = new Version(df.readUTF());
            int tableCount = df.readInt();
            for (int i = 0; i < tableCount; ++i) {
                // Each table block starts with its stored class name, mapped to the current class
                // name before the table and class are resolved.
                String tableName = classMapper.getCurrentMappedClassName(df.readUTF());

                // Read table info
                Table table = dbase.getTable(getClass(tableName));
                Class clazz = getClass(tableName);

                // Skips a list of entries, each a boolean and two strings; this reader does not
                // use them.
                int gets = df.readInt();
                for (int g = 0; g < gets; ++g) {
                    df.readBoolean();
                    df.readUTF();
                    df.readUTF();
                }

                // Read record count and records
                int needCreate = df.readInt();
                for (int n = 0; n < needCreate; ++n) {
                    String id = df.readUTF();
                    Record record;

                    try {
                        record = table.createRecord(id);
                    } catch (Exception e) {
                        throw IOUtils.throwIOException(e);
                    }

                    // The record is registered before its fields are read, so pass two can find it
                    // by identifier.
                    table.putRecord(record);

                    // Read base field values
                    boolean simple = df.readBoolean();
                    if (simple) {
                        int baseFields = df.readInt();
                        for (int bf = 0; bf < baseFields; ++bf) {
                            // A reference holds a field name and a target id; this pass skips both
                            // because the target may not exist yet.
                            if (df.readBoolean()) {
                                df.readUTF();
                                df.readUTF();
                            } else {
                                ValueField field = (ValueField)AttributeField.getField(clazz, df.readUTF());
                                add(record, field, field.readFrom(version, df));
                            }
                        }
                    } else {
                        int baseFields = df.readInt();
                        boolean gap = df.readBoolean();
                        for (int bf = 0; bf < baseFields; ++bf) {
                            if (gap) {
                                df.readUTF();
                                df.readUTF();
                            } else {
                                ValueField field = (ValueField)AttributeField.getField(clazz, df.readUTF());
                                add(record, field, field.readFrom(version, df));
                            }
                        }
                    }
                }
            }

            // Read references, again
            df.seek(0);
            // After the rewind, skips the version string and table count that pass one already
            // read.
            df.readUTF();
            df.readInt();

            for (int i = 0; i < tableCount; ++i) {
                String tableName = classMapper.getCurrentMappedClassName(df.readUTF());

                // Read table info
                Table table = dbase.getTable(getClass(tableName));
                Class clazz = getClass(tableName);

                int gets = df.readInt();
                for (int g = 0; g < gets; ++g) {
                    df.readBoolean();
                    df.readUTF();
                    df.readUTF();
                }

                // Read field values
                int needFill = df.readInt();
                for (int n = 0; n < needFill; ++n) {
                    Record record;
                    // The identifier is parsed by the database, and the record must already exist
                    // from pass one.
                    record = table.getRecord(dbase.parseIdentifier(df.readUTF()));
                    boolean simple = df.readBoolean();
                    if (simple) {
                        int baseFields = df.readInt();
                        for (int bf = 0; bf < baseFields; ++bf) {
                            ModifiableField selectionField;
                            if (df.readBoolean()) {
                                String fieldName = df.readUTF();
                                Identifier selectedIdentifier = dbase.parseIdentifier(df.readUTF());
                                // The target is looked up in the table of the field's class and
                                // set on the record, which must be a RecordBean.
                                selectionField = (ModifiableField)AttributeField.getField(clazz, fieldName);
                                Table tZ = dbase.getTable(selectionField.getFieldClass());
                                Record selected = tZ.getRecord(selectedIdentifier);
                                ((RecordBean) record).set(selectionField, selected);
                            } else {
                                ((ValueField) AttributeField.getField(clazz, df.readUTF())).readFrom(version, df);
                            }
                        }
                    } else {
                        int baseFields = df.readInt();
                        boolean gap = df.readBoolean();
                        for (int bf = 0; bf < baseFields; ++bf) {
                            ModifiableField selectionField;
                            if (gap) {
                                String fieldName = df.readUTF();
                                Identifier selectedIdentifier = dbase.parseIdentifier(df.readUTF());
                                selectionField = (ModifiableField)AttributeField.getField(clazz, fieldName);
                                Table tZ = dbase.getTable(selectionField.getFieldClass());
                                // In the other layout each target is appended in file order to the
                                // record, which must be a RecordList.
                                Record selected = tZ.getRecord(selectedIdentifier);
                                ((RecordList) record).add(selected);
                            } else {
                                ((ValueField) AttributeField.getField(clazz, df.readUTF())).readFrom(version, df);
                            }
                        }
                    }
                }
            }
        } finally {
            // Closes the file whether reading succeeds or throws.
            df.close();
        }
    }
}
