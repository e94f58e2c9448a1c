package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.data.value.Value;

import java.io.File;
import java.io.IOException;

/**
 * Reads the tables of a database from a file.
 */
public abstract class AbstractDataReader {
    final ClassMapper classMapper;

    protected AbstractDataReader(ClassMapper classMapper) {
        this.classMapper = classMapper;
    }

    abstract void load(File file, Database database) throws IOException;

    /**
     * An unknown class name becomes an IOException whose message is the name and whose cause is
     * the lookup failure.
     */
    Class getClass(String name) throws IOException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (IOException)new IOException(name).initCause(e);
        }
    }

    /** The record of any table that has the identifier written in a file. */
    Record findRecord(Database database, String id) throws IOException {
        Identifier identifier = database.parseIdentifier(id);
        Table[] tables = database.getTables();
        // Tables are searched in order and the first that holds the id wins.
        for (int i = 0; i < tables.length; i++) {
            if (tables[i].containsRecord(identifier)) {
                return tables[i].getRecord(identifier);
            }
        }
        // An id that no table holds is an error; the message is the id as read.
        throw new IOException(id);
    }

    /** Adds a value read for a field; a bean keeps the Value to read it when it is asked for. */
    void add(Record record, ValueField field, Value value) {
        put(record, field, null, record instanceof RecordBean ? value : value.getValue());
    }

    /** Puts what was read: a bean's field value, a list's next element or a map's entry. */
    void put(Record record, Field field, Object key, Object value) {
        // Anything that is neither a bean nor a list is taken to be a map. A list ignores field
        // and key, and a bean ignores key.
        if (record instanceof RecordBean) {
            ((RecordBean)record).put(field, value);
        } else if (record instanceof RecordList) {
            ((RecordList)record).addSilently(value);
        } else {
            ((RecordMap)record).put(key, value);
        }
    }
}
