package com.calnobex.commons.data;

import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.plugin.PluginRegistry;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Base of all records: a record lives in one table of one database and has an identifier there.
 * A record that is the value of another record's field (a child) knows the records that hold it;
 * when the last of them lets it go, it leaves its table.
 */
public abstract class Record {
    static int loopFlag;
    static int controlFlag;

    private final Database database;
    protected Identifier identifier;
    /** the records that hold this one, as {owner, field} pairs */
    private final List references = new ArrayList();

    /** A record read from a file or copied: the caller puts it into its table. */
    protected Record(Database database, Identifier identifier) {
        this.database = database;
        this.identifier = identifier;
    }

    /** A new record in the database of its owner. */
    protected Record(Record owner) {
        this(owner.getDatabase());
    }

    /**
     * A new record takes the next identifier and joins its table at once; plugins hear of it only
     * after that.
     */
    Record(Database database) {
        this.database = database;
        this.identifier = database.nextIdentifier();
        getTable().putRecord(this);
        PluginRegistry.getInstance().recordCreated(this);
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public Database getDatabase() {
        return database;
    }

    Table getTable() {
        return database.getTableFor(this);
    }

    Collection getReferences() {
        return references;
    }

    /** The first record that holds this one, or null. */
    Record getOwner() {
        // Null means that no record holds this one.
        return references.isEmpty() ? null : (Record)((Object[])references.get(0))[0];
    }

    abstract int getTypeCode();

    void recordLoaded() {
        onLoad();
    }

    void onLoad() {
    }

    /** Lets go of the records that this one holds; called when it leaves its table. */
    void clearModifiable() {
    }

    /**
     * A child that had left its table rejoins it here. Each holding adds its own pair, so the same
     * owner and field twice gives two pairs.
     */
    void attachChild(AttributeField field, Record child) {
        Table table = child.getTable();
        if (!table.containsRecord(child.identifier)) {
            table.putRecord(child);
        }
        child.references.add(new Object[] { this, field });
    }

    void detachChild(AttributeField field, Record child) {
        for (Iterator it = child.references.iterator(); it.hasNext();) {
            Object[] ref = (Object[])it.next();
            // Pairs are matched by identity, and only one is removed per call.
            if (ref[0] == this && ref[1] == field) {
                it.remove();
                break;
            }
        }
        // The child leaves only when no holder is left. It first lets go of its own children,
        // which may then leave in turn.
        if (child.references.isEmpty() && child.getTable().containsRecord(child.identifier)) {
            child.clearModifiable();
            child.getTable().removeRecord(child);
        }
    }

    /** Dispatches a modification of this record to the records that hold it, as theirs. */
    void notifyOwners(Transaction transaction, RecordEvent cause) {
        // The references are copied first, because dispatching may change them.
        Object[] refs = references.toArray();
        for (int i = 0; i < refs.length; i++) {
            Object[] ref = (Object[])refs[i];
            // Each holder gets an event for its own field, with this record as the value and the
            // original event as cause.
            new RecordModifiedEvent((Record)ref[0], (AttributeField)ref[1], this, cause) {
            }.dispatch(transaction);
        }
    }

    /**
     * The copy gets a fresh identifier in the target database, not this record's.
     */
    Record createEmptyCopy(Database toDatabase) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Table table = toDatabase.getTable(getClass());
        Record copy = table.instantiateRecord(toDatabase.nextIdentifier());
        table.putRecord(copy);
        return copy;
    }

    abstract Record copyInto(Database toDatabase) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException;
}
