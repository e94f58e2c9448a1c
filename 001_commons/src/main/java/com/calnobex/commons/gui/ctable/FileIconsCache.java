/*
 * Supplies system file icons from the platform FileSystemView. It keeps one cached folder icon and
 * caches an icon per file extension, which it gets by creating and then deleting a temporary file
 * with that extension. Icons for real files are looked up directly and not cached.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

public class FileIconsCache {
	FileSystemView fileSystemView;
	private Map iconCache;
	private Icon folderIcon;

	public FileIconsCache() {
		fileSystemView = FileSystemView.getFileSystemView();
		iconCache = new HashMap();
	}

	public Icon createFolderIcon() {
		if (folderIcon == null)
			folderIcon = fileSystemView.getSystemIcon(Util.getProjectsFolder());
		return folderIcon; 
	}

	public Icon createIconByFilename(final String file) {
		return createIconByExtension(StringUtil.getFileExtension(file));
	}

	private static final String tempFilePrefix = ""

	.intern();

	/**
	 * A failed temporary-file creation caches null for the extension; because a null lookup counts
	 * as a miss, the next call for that extension tries again.
	 */
	public Icon createIconByExtension(final String extName) {
		Icon icon = (Icon)iconCache.get(extName);
		if (icon == null) {
			try {
				File f = File.createTempFile(tempFilePrefix, new StringBuffer().append("").append(extName).toString());
				f.createNewFile();
				// The icon is read while the temporary file still exists, and the file is deleted
				// right after.
				icon = fileSystemView.getSystemIcon(f);
				f.delete();
			} catch (IOException e) {
				icon = null;
			}
			iconCache.put(extName, icon);
		}
		return icon;
	}

	public Icon createIconByFile(File file) {
		return fileSystemView.getSystemIcon(file);
	}

}
