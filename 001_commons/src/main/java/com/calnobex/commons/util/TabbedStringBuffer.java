package com.calnobex.commons.util;

/**
 * Builds text whose lines are indented with tabs.
 */
public class TabbedStringBuffer {

	private final StringBuilder buffer = new StringBuilder();
	private int level;

	public TabbedStringBuffer(int level) {
		this.level = level;
	}

	public void append(String s) {
		buffer.append(s);
	}

	/** Starts a new line at the current indent with s. */
	public void indent(String s) {
		// The separator goes before every line but the first, so the text never starts or ends
		// with a line break.
		if (buffer.length() > 0) {
			buffer.append(StringUtil.LINE_SEPARATOR);
		}
		// A level of zero or below writes no tabs.
		for (int i = 0; i < level; i++) {
			buffer.append('\t');
		}
		buffer.append(s);
	}

	public void increaseIndent() {
		level++;
	}

	public void decreaseIndent() {
		level--;
	}

	public String toString() {
		return buffer.toString();
	}
}
