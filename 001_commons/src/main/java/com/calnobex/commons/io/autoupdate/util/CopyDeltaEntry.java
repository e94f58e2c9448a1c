/*
 * Serializes one repository file into an update stream as a copy record: the entry's full name,
 * then the file's byte length, then its contents, read from the file under baseDir.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class CopyDeltaEntry extends DeltaEntry {
    
    private File baseDir;
    private RepositoryEntry entry;
    
    public CopyDeltaEntry(File baseDir, RepositoryEntry entry) throws IOException {
        super(ENTRY_TYPE_COPY);
        this.baseDir = baseDir;
        this.entry = entry;
    }
    
    /**
     * The field order must match DeltaEntry.applyEntry, which reads the name before the length.
     */
    void saveEntry(UpdateSaver updateSaver) throws IOException {
        String fullName = entry.getFullName();
        updateSaver.writeUTF(fullName);
        
        File file = new File(baseDir, fullName);
        updateSaver.writeInt((int) file.length());
        updateSaver.copy(new FileInputStream(file));
    }
}
