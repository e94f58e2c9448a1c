/*
 * Describes one file in a repository snapshot by its name and checksum. It is built either from a
 * disk file through the shared sum checker or from an update stream. saveEntry writes the name and
 * then the hash, the order the stream constructor reads them.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.File;
import java.io.IOException;

public class RepositoryEntry$FileEntry extends RepositoryEntry {
	private String name;
	private long hash;

	public RepositoryEntry$FileEntry(RepositoryEntry parent, File file) throws IOException {
		super(parent, ENTRY_TYPE_FILE);
		name = file.getName();
		hash = RepositoryEntry.getSumChecker().getChecksumValue(file);
	}

	public RepositoryEntry$FileEntry(RepositoryEntry parent, UpdateLoader loader) throws IOException {
		super(parent, ENTRY_TYPE_FILE);
		name = loader.readUTF();
		hash = loader.readLong();
	}

	protected void saveEntry(UpdateSaver saver) throws IOException {
		saver.writeUTF(name);
		saver.writeLong(hash);
	}

	public String getName() {
		return name;
	}

	public long getHash() {
		return hash;
	}
}
