/*
 * Abstract localized form whose subclasses must expose their text area; the constructor forwards
 * name, title and hidden flag to LocalizedForm.
 */
package com.calnobex.commons.util.views;

import com.calnobex.commons.gui.locale.LocalizedForm;
import com.calnobex.commons.gui.locale.LocalizedTextArea;

public abstract class StringRecordListPanelView extends LocalizedForm {
	public static int count;

	public StringRecordListPanelView(String name, String title, boolean hidden) {
		super(name, title, hidden);
	}

	public abstract LocalizedTextArea getTextArea();
}
