/*
 * Records removal of a repository entry in an update stream, saving only its full name after the
 * type code that DeltaEntry.save writes.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.IOException;

class DeleteDeltaEntry extends DeltaEntry {
    
    private RepositoryEntry entry;
    
    public DeleteDeltaEntry(RepositoryEntry entry) {
        super(DeltaEntry.ENTRY_TYPE_DELETE);
        this.entry = entry;
    }
    
    @Override
    protected void saveEntry(UpdateSaver repository) throws IOException {
        repository.writeUTF(entry.getFullName());
    }
}
