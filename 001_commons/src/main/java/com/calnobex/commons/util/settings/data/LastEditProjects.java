/*
 * Keeps project paths in insertion order, each flagged open or closed. Reopening a path moves it
 * to the end, closing a path keeps its place, and removeAllClosed drops the closed ones.
 */
package com.calnobex.commons.util.settings.data;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The projects edited last, in order of opening, each marked open or closed.
 */
public class LastEditProjects {

	private final Map<String, Boolean> projects = new LinkedHashMap<String, Boolean>();

	public void setProjectOpened(String path) {
		// Removing first is what moves a reopened path to the end, because put on an existing key
		// keeps its old position.
		projects.remove(path);
		projects.put(path, Boolean.TRUE);
	}

	public void setProjectClosed(String path) {
		// A path that was never opened is ignored rather than added as closed.
		if (projects.containsKey(path)) {
			projects.put(path, Boolean.FALSE);
		}
	}

	public void setProjectClosed(File file) {
		setProjectClosed(file.toString());
	}

	public void removeAllClosed() {
		for (Iterator<Boolean> it = projects.values().iterator(); it.hasNext();) {
			if (!it.next().booleanValue()) {
				it.remove();
			}
		}
	}
}
