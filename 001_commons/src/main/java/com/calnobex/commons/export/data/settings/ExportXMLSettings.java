package com.calnobex.commons.export.data.settings;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;

/**
 * An XML export: values are written with XML entities for the markup characters.
 */
public class ExportXMLSettings {

	/** Writes the start of a new template of this format. */
	public void writeHeader(TabbedStringBuffer tab) throws TagException {
		// An XML declaration is valid only at the very start of a document, so it comes before the
		// format tag.
		tab.indent("<?xml version=\"1.0\" encoding=\"UTF-8\"?><%format type=\"xml\"%>");
	}
}
