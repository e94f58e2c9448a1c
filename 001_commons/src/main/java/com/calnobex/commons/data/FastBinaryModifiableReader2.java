/*
 * Loads a database from a binary file. The header is checked first. Then, for each table, it reads
 * the class name, mapped to its current name, and for each record its identifier, kind and
 * entries. Each record is created and registered in its table as soon as its identifier is read.
 * Entries holding another record are noted with the referenced identifier and resolved through
 * findRecord after the whole file is read. Plain values go in straight away through add or put.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.io.Braf2;
import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the format of {@link BinaryModifiableWriter2} in one pass; references between records are
 * joined once all records exist. A bean's values are read back when they are first asked for.
 */
public class FastBinaryModifiableReader2 extends AbstractDataReader {
    public FastBinaryModifiableReader2(ClassMapper classMapper) {
        super(classMapper);
    }

    void load(File file, Database database) throws IOException {
        // Opened read-only ("r"); the finally block closes it even when reading fails.
        Braf2 in = new Braf2(file.toString(), "r", 8192);
        try {
            // Fails before any table is touched when the header does not match.
            Version version = readVersion(in, file);
            List references = new ArrayList();
            int tableCount = in.readInt();
            for (int i = 0; i < tableCount; i++) {
                // Names pass through the class mapper before loading; a class that still cannot be
                // found becomes an IOException.
                Class recordClass = getClass(classMapper.getCurrentMappedClassName(in.readUTF()));
                Table table = database.getTable(recordClass);
                int recordCount = in.readInt();
                for (int n = 0; n < recordCount; n++) {
                    Record record = createRecord(table, in.readUTF());
                    // Record kind as the casts below use it: 1 a bean with named fields, 0 a list,
                    // anything else a map.
                    int type = in.readByte();
                    int count = in.readInt();
                    for (int e = 0; e < count; e++) {
                        Object key = null;
                        String fieldKey = in.readUTF();
                        AttributeField field;
                        // Beans name each field by key; a key with no matching field on the class
                        // stops the load.
                        if (type == 1) {
                            field = AttributeField.getField(recordClass, fieldKey);
                            if (field == null) {
                                throw new IOException(recordClass.getName() + ": " + fieldKey);
                            }
                        } else if (type == 0) {
                            // All list elements use the list's one attribute field.
                            field = ((RecordList)record).getAttributeField();
                        } else {
                            RecordMap map = (RecordMap)record;
                            // A map entry holds the key value, then a string the reader skips,
                            // then the value.
                            key = map.getKeyField().read(version, in);
                            in.readUTF();
                            field = map.getValueField();
                        }
                        // A modifiable field's entry is the identifier string of the record it
                        // holds; it is kept as {record, field, key, id} until every record exists.
                        if (field instanceof ModifiableField) {
                            references.add(new Object[] { record, field, key, in.readUTF() });
                        } else if (type == 1) {
                            // Bean values go through readFrom and add; lists and maps put the
                            // value read straight away, as the next element or the entry under
                            // key.
                            add(record, (ValueField)field, ((ValueField)field).readFrom(version, in));
                        } else {
                            put(record, field, key, ((ValueField)field).read(version, in));
                        }
                    }
                }
            }
            for (Iterator it = references.iterator(); it.hasNext();) {
                Object[] ref = (Object[])it.next();
                // Looks up each noted identifier in all tables; one found nowhere throws an
                // IOException.
                put((Record)ref[0], (Field)ref[1], ref[2], findRecord(database, (String)ref[3]));
            }
        } finally {
            in.close();
        }
    }

    /**
     * Any failure of the table to build the record becomes an IOException naming the table. The
     * record is registered at once so later references can find it.
     */
    private static Record createRecord(Table table, String id) throws IOException {
        Record record;
        try {
            record = table.createRecord(id);
        } catch (Exception e) {
            throw (IOException)new IOException(table.getName()).initCause(e);
        }
        table.putRecord(record);
        return record;
    }

    /** Checks the header; a file of another format or version is left to another reader. */
    private static Version readVersion(DataInput in, File file) throws IncorrectDBVersionException {
        // Reads every magic byte even after a mismatch, then the version string. The header is
        // accepted only if all bytes match and the version equals the current one.
        try {
            String magic = BinaryModifiableWriter2.STRINGS[1];
            boolean matches = true;
            for (int i = 0; i < magic.length(); i++) {
                // Compares each byte read with the low byte of the matching character of the magic
                // string.
                matches &= in.readByte() == (byte)magic.charAt(i);
            }
            Version version = new Version(in.readUTF());
            if (matches && version.equals(Database.getCurrentVersion())) {
                return version;
            }
        } catch (IOException e) {
            // not this format
        } catch (RuntimeException e) {
            // not this format
        }
        // A read error, unparseable version text or any mismatch ends here.
        throw new IncorrectDBVersionException(file.toString());
    }
}
