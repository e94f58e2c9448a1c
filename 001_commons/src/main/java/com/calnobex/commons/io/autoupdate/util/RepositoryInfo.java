package com.calnobex.commons.io.autoupdate.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

/** A folder of a program's files with the tree of its entries. */
public class RepositoryInfo {
	private final String repositoryPath;
	private final RepositoryEntry$FolderEntry root;

	public RepositoryInfo(File folder, FileFilter filter) throws IOException {
		// getPath keeps the path as it was given, relative or absolute.
		repositoryPath = folder.getPath();
		// A null parent marks the root. The folder and the filter are handed to the entry tree.
		root = new RepositoryEntry$FolderEntry(null, folder, filter);
	}

	public String getRepositoryPath() {
		return repositoryPath;
	}

	public RepositoryEntry$FolderEntry getRootRepositoryEntry() {
		return root;
	}
}
