package com.calnobex.commons.io.searchengine.views;

/** Orders the groups of a SelectSearchEnginesTreeTable: major groups first, then by name. */
class SearchEngineGroupKey implements Comparable {
	private final String name;
	private final boolean major;

	SearchEngineGroupKey(SelectSearchEnginesTreeTable table, String name, boolean major) {
		this.name = name;
		this.major = major;
	}

	public int compareTo(Object o) {
		// Comparing with any other type throws ClassCastException.
		SearchEngineGroupKey other = (SearchEngineGroupKey) o;
		if (major != other.major) {
			// Major groups sort before the rest whatever their names: a major group named Z comes
			// before a minor one named A.
			return major ? -1 : 1;
		}
		return name.compareTo(other.name);
	}
}
