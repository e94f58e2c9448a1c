/*
 * Base of the repository snapshot tree. Each entry holds its parent and type, save writes the type
 * tag before the subclass body, and the static factories choose FolderEntry or FileEntry from a
 * disk file or from a type read off the update stream. One shared CRC32 checker supplies file
 * hashes, and the static singleIteration flag, read and set across the package, changes how loops
 * and factories in the tree behave.
 */
package com.calnobex.commons.io.autoupdate.util;

import com.calnobex.commons.io.CRC32SumChecker;
import com.calnobex.commons.io.SumChecker;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public abstract class RepositoryEntry {
	/**
	 * One checker shared by all file entries, reached through getSumChecker.
	 */
	private static final SumChecker sumChecker = new CRC32SumChecker();
	public static final int ENTRY_TYPE_FOLDER = 0;
	public static final int ENTRY_TYPE_FILE = 1;
	
	private RepositoryEntry parent;
	private int entryType;
    /**
     * Mutable static read by entries, RepositoriesDelta, FileSystemApplier and Updater. When set,
     * child loops stop after one item and the factories fall through to their later branches.
     */
    public static boolean singleIteration;

	protected RepositoryEntry(RepositoryEntry parent, int entryType) {
		this.parent = parent;
		this.entryType = entryType;
	}
	
	/**
	 * The type tag comes first because readers choose the subclass from it before reading the
	 * body.
	 */
	public void save(UpdateSaver saver) throws IOException {
		saver.writeInt(entryType);
		saveEntry(saver);
	}
	
	protected abstract void saveEntry(UpdateSaver saver) throws IOException;
	
	public abstract String getName();
	
	public String getFullName() {
		// Builds a slash-separated path from the root down, with the root contributing an empty
		// name. File b in folder a under the root gives /a/b.
		return parent != null ? parent.getFullName() + '/' + getName() : "";
	}
	
	public String toString() {
		return getFullName();
	}
	
	public abstract long getHash();
	
	public int getEntryType() {
		return entryType;
	}

	private static RepositoryEntry createEntry(RepositoryEntry parent, File file, FileFilter filter) throws IOException {
		// Directories become folder entries; anything else becomes a file entry.
		if (file.isDirectory()) {
			RepositoryEntry entry = new RepositoryEntry$FolderEntry(parent, file, filter);
			if (!singleIteration)
				return entry;
		}
		return new RepositoryEntry$FileEntry(parent, file);
	}
	
	/**
	 * A type tag other than folder or file throws IllegalArgumentException.
	 */
	private static RepositoryEntry readEntry(RepositoryEntry parent, int entryType, UpdateLoader loader) throws IOException {
		boolean b = RepositoryEntry.singleIteration;

		if (entryType == ENTRY_TYPE_FOLDER) {
			RepositoryEntry entry = new RepositoryEntry$FolderEntry(parent, loader);
			if (!b) return entry;
		}
		if (entryType == ENTRY_TYPE_FILE) {
			RepositoryEntry entry = new RepositoryEntry$FileEntry(parent, loader);
			if (!b) return entry;
		}

		throw new IllegalArgumentException();
	}

	static RepositoryEntry createChild(RepositoryEntry parent, File file, FileFilter filter) throws IOException {
		return createEntry(parent, file, filter);
	}

	static RepositoryEntry loadChild(RepositoryEntry parent, int entryType, UpdateLoader loader) throws IOException {
		return readEntry(parent, entryType, loader);
	}

	static SumChecker getSumChecker() {
		return sumChecker;
	}
}
