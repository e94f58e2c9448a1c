/*
 * Defines the record format of an update stream and handles both directions. save writes an int
 * type code and then the subclass body, while applyEntry reads a type code and passes the decoded
 * fields to a DeltaEntryApplier. Subclasses choose the type code through the constructor and write
 * their body in saveEntry.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.IOException;

abstract class DeltaEntry {
    
    public static final int ENTRY_TYPE_DELETE = 0;
    public static final int ENTRY_TYPE_COPY = 1;
    public static final int ENTRY_TYPE_CREATE = 2;
    
    private int entryType;
    
    private static void writeEntryType(UpdateSaver updateSaver, int entryType) throws IOException {
        updateSaver.writeInt(entryType);
    }
    
    /**
     * Reads one record from ul. While RepositoryEntry.singleIteration is false, a recognized type
     * returns after its applier call. A code other than 0, 1 or 2 throws IllegalArgumentException.
     */
    static void applyEntry(UpdateLoader ul, DeltaEntryApplier entryConsumer) throws IOException {
        
        int entryType = ul.readInt();
        
        if(entryType == ENTRY_TYPE_DELETE) {
            entryConsumer.applyDeleteDeltaEntry(ul.readUTF()); // delete entry
            if (!RepositoryEntry.singleIteration)
                return;
        }
        
        if(entryType == ENTRY_TYPE_COPY) {
            // Java evaluates arguments left to right, so the name is read before the length, in
            // the same order CopyDeltaEntry writes them.
            entryConsumer.applyCopyDeltaEntry(ul.readUTF(), ul, ul.readInt()); // read new version of the file
            if (!RepositoryEntry.singleIteration)
                return;
        }
        
        if (entryType == ENTRY_TYPE_CREATE) {
            entryConsumer.applyCreateDeltaEntry(ul.readUTF()); // create new dir
            if (!RepositoryEntry.singleIteration)
                return;
        }
        
        throw new IllegalArgumentException();
    }
    
    
    protected DeltaEntry(int entryType) {
        this.entryType = entryType;
    }
    
    void save(UpdateSaver updateSaver) throws IOException {
        
        writeEntryType(updateSaver, entryType);
        saveEntry(updateSaver);
    }
    
    abstract void saveEntry(UpdateSaver updateSaver) throws IOException;
}
