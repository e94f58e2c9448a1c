package com.calnobex.commons.io.autoupdate.util.changelist;

/** Turns a ChangeList into text. */
public abstract class ChangeListPrinter {
	public static boolean flowFlag;

	/**
	 * Subclasses choose the format; ChangeListPrinter$ShortHTML gives HTML.
	 */
	public abstract String print(ChangeList changeList);
}
