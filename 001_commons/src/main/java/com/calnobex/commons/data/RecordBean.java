/*
 * Stores field values in an insertion-ordered map and keeps child records' owner links in step
 * with it. set reads the old value, stores the new one through put and fires a FieldModifiedEvent
 * through the database. That event's undo calls put with the old value, so undoing fires no new
 * event. put attaches a record that becomes a field value and detaches one it replaces, which may
 * drop that record from its table.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.value.Value;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Record that keeps one value per field. A value read from a file may stay a {@link Value}
 * until it is first asked for.
 */
public class RecordBean extends Record {
    private final Map values = new LinkedHashMap();

    public RecordBean(Database database, Identifier identifier) {
        super(database, identifier);
    }

    /** A new record; without a database it starts a database of its own. */
    public RecordBean(Database database) {
        super(database != null ? database : new Database());
    }

    public Object get(Field field) {
        Object value = values.get(field);
        if (value instanceof Value) {
            value = ((Value)value).getValue();
            // A Value that yields null removes the field, so getFields no longer lists it; any
            // other result replaces the Value for later calls.
            if (value == null) {
                values.remove(field);
            } else {
                values.put(field, value);
            }
        }
        return value;
    }

    public void set(Field field, Object value) {
        // Read through get so a pending Value is resolved and the event carries the real old
        // value.
        Object oldValue = get(field);
        put(field, value);
        getDatabase().fireEvent(new FieldModifiedEvent(this, field, oldValue, value));
    }

    /** Sets a value without an event (loading, undo). */
    void put(Field field, Object value) {
        // Raw lookup: a pending Value is not resolved here.
        Object oldValue = values.get(field);
        if (value == null) {
            values.remove(field);
        } else {
            values.put(field, value);
        }
        // Setting the same object again changes no links, so a record is never attached twice for
        // one field.
        if (value != oldValue) {
            if (value instanceof Record) {
                // A record value needs an AttributeField; the casts fail for any other field.
                attachChild((AttributeField)field, (Record)value);
            }
            if (oldValue instanceof Record) {
                detachChild((AttributeField)field, (Record)oldValue);
            }
        }
    }

    /** The fields that have a value. */
    public Collection getFields() {
        // A copy, so callers such as clearModifiable can change values while iterating.
        return new ArrayList(values.keySet());
    }

    public void addRecordModifiedListener(RecordModifiedListener listener) {
        getDatabase().addRecordListener(this, listener);
    }

    public void removeRecordModifiedListener(RecordModifiedListener listener) {
        getDatabase().removeRecordListener(this, listener);
    }

    int getTypeCode() {
        return 1;
    }

    void clearModifiable() {
        // Clears each modifiable field through set, so each clear fires an undoable event and
        // detaches the child, which may then leave its table.
        for (Iterator it = getFields().iterator(); it.hasNext();) {
            Field field = (Field)it.next();
            if (field instanceof ModifiableField) {
                set(field, null);
            }
        }
    }

    Record copyInto(Database toDatabase) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        RecordBean copy = (RecordBean)createEmptyCopy(toDatabase);
        for (Iterator it = getFields().iterator(); it.hasNext();) {
            Field field = (Field)it.next();
            Object value = get(field);
            if (value instanceof Record) {
                // Child records are copied into the target database too; a child held by two
                // fields gets one copy per field.
                value = ((Record)value).copyInto(toDatabase);
            }
            // put, not set, so the copy fires no events but still attaches copied children to
            // itself.
            copy.put(field, value);
        }
        return copy;
    }

    private static final class FieldModifiedEvent extends RecordModifiedEvent {
        FieldModifiedEvent(RecordBean bean, Field field, Object oldValue, Object value) {
            super(bean, field, oldValue, value);
        }

        void undo() {
            ((RecordBean)record).put(getField(), getOldValue());
        }
    }
}
