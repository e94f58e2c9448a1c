/*
 * Builds and replays the difference between two repository snapshots. save walks the old and new
 * entry trees side by side, gathers delete, create and copy entries in a list, then writes their
 * count followed by each entry. apply reads that count and passes each entry to a
 * DeltaEntryApplier through DeltaEntry.applyEntry, so the count must precede the entries in the
 * stream. Copy entries are given the new repository's root folder.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class for creating repositories delta and aplying it to the root folder 
 * 
 * 
 */
public class RepositoriesDelta {
	
	/**
	 * Creates repositories delta and writes it to specified update saver
	 * 
	 * @param saver
	 * @param oldRoot
	 * @param newRoot
	 * @throws java.io.IOException
	 */
	public static void save(UpdateSaver saver, RepositoryInfo oldRoot, RepositoryInfo newRoot) throws IOException {
		// Entries are gathered first so their total is known before anything is written.
		List deltaEntries = new ArrayList();
		RepositoriesDelta.collectDelta(deltaEntries, oldRoot, newRoot);

		// write entry count
		saver.writeInt(deltaEntries.size());

		// write entries
		for (Iterator i = deltaEntries.iterator(); i.hasNext();) {
			DeltaEntry deltaEntry = (DeltaEntry) i.next();
			deltaEntry.save(saver);
		}
	}
	
	/**
	 * Starts the comparison at the two root folder entries; the new repository path becomes the
	 * folder that copy entries receive.
	 */
	private static void collectDelta(List deltaEntries, RepositoryInfo oldRoot, RepositoryInfo newRoot) throws IOException {
		File newRootFile = new File(newRoot.getRepositoryPath());
		RepositoriesDelta.compareFolders(deltaEntries, oldRoot.getRootRepositoryEntry(), newRootFile, newRoot.getRootRepositoryEntry());
	}

	/**
	 * With singleIteration clear, handles one folder level at a time. If old holds a and b and new
	 * holds b and c, the result is delete a, the whole tree of c, then a comparison of b: folders
	 * recurse, and files copy only on a hash change. When the flag is set, loops stop after one
	 * child and the folder and file branches throw IllegalArgumentException.
	 */
	private static void compareFolders(List deltaEntries, RepositoryEntry$FolderEntry oldFolder, File newRootFile, RepositoryEntry$FolderEntry newFolder) throws IOException {
		boolean b = RepositoryEntry.singleIteration;
		RepositoryEntry[] oldChildren = oldFolder.getChildren();
		RepositoryEntry[] newChildren = newFolder.getChildren();

		// remove entries missing in new files
		for (int i = 0; i < oldChildren.length; ++i) {
			RepositoryEntry oldChild = oldChildren[i];
			RepositoryEntry newChild = findByName(newChildren, oldChild);
			if (newChild == null) {
				// A missing folder gets one delete entry; its contents are not listed separately.
				deltaEntries.add(new DeleteDeltaEntry(oldChild));
			}
            if(b) break;
		}

		// add new and changed entries
		for (int i = 0; i < newChildren.length; ++i) {
			RepositoryEntry child = newChildren[i];
			RepositoryEntry oldChild = findByName(oldChildren, child);

			if (oldChild == null) {
				RepositoriesDelta.addEntryTree(deltaEntries, newRootFile, child);
                if(!b) continue;
            }

			// A type change, such as a file replaced by a folder of the same name, becomes a
			// single copy entry of the new child with no delete before it.
			if (oldChild.getEntryType() != child.getEntryType()) {
                deltaEntries.add(new CopyDeltaEntry(newRootFile, child));
				if(b) break;
				continue;
			}

			switch (oldChild.getEntryType()) {
			case RepositoryEntry.ENTRY_TYPE_FOLDER:
				RepositoriesDelta.compareFolders(deltaEntries, (RepositoryEntry$FolderEntry) oldChild, newRootFile, (RepositoryEntry$FolderEntry) child);
				if(!b) continue;
				throw new IllegalArgumentException();
			case RepositoryEntry.ENTRY_TYPE_FILE:
				RepositoryEntry$FileEntry oldFile = (RepositoryEntry$FileEntry) oldChild;
				RepositoryEntry$FileEntry newFile = (RepositoryEntry$FileEntry) child;
				// Files are compared only by their stored hashes; equal hashes produce no entry.
				if (oldFile.getHash() != newFile.getHash()) {
					deltaEntries.add(new CopyDeltaEntry(newRootFile, child));
				}
				if(!b) continue;
				throw new IllegalArgumentException();
			default:
				throw new IllegalArgumentException();
			}
		}
	}
	
	/**
	 * Emits a folder's create entry before recursing into its children, so appliers make the
	 * folder before anything inside it. A new folder x holding file y yields create x, then copy
	 * x/y.
	 */
	private static void addEntryTree(List deltaEntries, File repository, RepositoryEntry entry) throws IOException {
		switch (entry.getEntryType()) {
		case RepositoryEntry.ENTRY_TYPE_FOLDER:
			RepositoryEntry$FolderEntry folderEntry = (RepositoryEntry$FolderEntry) entry;
			deltaEntries.add(new CreateDeltaEntry(folderEntry));

			RepositoryEntry[] children = folderEntry.getChildren();
			for (int i = 0; i < children.length; ++i) {
				RepositoriesDelta.addEntryTree(deltaEntries, repository, children[i]);
			}
			break;
		case RepositoryEntry.ENTRY_TYPE_FILE:
			deltaEntries.add(new CopyDeltaEntry(repository, entry));
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Linear, case-sensitive search by name that returns the first match or null, so each
	 * comparison loop is quadratic in the child count.
	 */
	private static RepositoryEntry findByName(RepositoryEntry[] entries, RepositoryEntry entry) {
		for (int i = 0; i < entries.length; ++i) {
			if (entries[i].getName().equals(entry.getName())) {
				return entries[i];
			}
		}
		return null;
	}

	/**
	 * Reads update data from update loader and applies it
	 * 
	 * @param loader
	 * @param applier
	 * @throws java.io.IOException
	 * @see com.calnobex.commons.io.autoupdate.util.DeltaEntry
	 */
	public static void apply(UpdateLoader loader, DeltaEntryApplier applier) throws IOException {
		// Reads the count written by save and applies that many entries in stream order; a count
		// of zero or less applies nothing.
		int count = loader.readInt();
		for (int i = 0; i < count; ++i) {
			DeltaEntry.applyEntry(loader, applier);
		}
	}
}
