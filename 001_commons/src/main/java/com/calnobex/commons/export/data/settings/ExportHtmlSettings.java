package com.calnobex.commons.export.data.settings;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;

/**
 * An HTML export: values are written with HTML entities for the markup characters.
 */
public class ExportHtmlSettings {

	/** Writes the start of a new template of this format. */
	public void writeHeader(TabbedStringBuffer tab) throws TagException {
		// The format tag comes first, then a meta line declaring UTF-8 for the page.
		tab.indent("<%format type=\"html\"%>");
		tab.indent("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
	}
}
