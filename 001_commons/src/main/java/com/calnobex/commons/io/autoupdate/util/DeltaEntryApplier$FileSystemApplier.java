/*
 * Applies delta entries to a directory tree on disk. Each entry name is resolved under the root
 * and checked to stay inside it, then created as a folder, filled from the loader or deleted.
 */
package com.calnobex.commons.io.autoupdate.util;

import com.calnobex.commons.io.IOUtils;

import java.io.File;
import java.io.IOException;

/**
 * Class for dumping delta entries to file system
 * 
 * 
 */
public class DeltaEntryApplier$FileSystemApplier extends DeltaEntryApplier {
	private File root;

	public DeltaEntryApplier$FileSystemApplier(File root) {
		this.root = root;
	}

	/**
	 * Compares canonical paths so that ".." segments and links are resolved first. With root /app,
	 * the name /../etc resolves to /etc, which lacks the /app/ prefix and is refused. The
	 * separator suffix keeps /app2 from matching /app.
	 */
	private File resolve(String fullName) throws IOException {
		File file = new File(root, fullName);
		String base = new File(root, "").getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!target.equals(base) && !target.startsWith(prefix)) {
			throw new IOException("Entry is outside of the root folder: " + fullName);
		}
		return file;
	}

	public void applyCreateDeltaEntry(String fullName) throws IOException {
		resolve(fullName).mkdir();
	}

	public void applyCopyDeltaEntry(String fullName, UpdateLoader loader, int size) throws IOException {
		// Copy entries carry their data inline in the update stream, so the loader must consume
		// size bytes here to stay aligned with the next entry.
		loader.writeBinary(resolve(fullName), size);
	}

	public void applyDeleteDeltaEntry(String fullName) throws IOException {
		File file = resolve(fullName);

		// Directories are removed through IOUtils.deleteFolder. When singleIteration is set,
		// delete is also called on the folder afterwards.
		if (file.isDirectory()) {
			IOUtils.deleteFolder(file);
			if (!RepositoryEntry.singleIteration) {
				return;
			}
		}
		file.delete();
	}
}
