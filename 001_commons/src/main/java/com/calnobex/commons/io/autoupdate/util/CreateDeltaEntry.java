/*
 * Records a folder to be created in an update stream. The saved body is just the folder's full
 * name, written after the type code that DeltaEntry.save puts first.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.IOException;

class CreateDeltaEntry extends DeltaEntry {
    
    private RepositoryEntry$FolderEntry folder;
    
    public CreateDeltaEntry(RepositoryEntry$FolderEntry folderEntry) throws IOException {
        
        super(ENTRY_TYPE_CREATE);
        this.folder = folderEntry;
    }
    
    protected void saveEntry(UpdateSaver updateSaver) throws IOException {
        updateSaver.writeUTF(folder.getFullName());
    }
    
    
    
}
