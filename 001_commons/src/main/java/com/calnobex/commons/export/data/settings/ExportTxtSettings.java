package com.calnobex.commons.export.data.settings;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.util.TabbedStringBuffer;

/**
 * A plain text export: values are written as they are.
 */
public class ExportTxtSettings {

	/** Writes the start of a new template of this format. */
	public void writeHeader(TabbedStringBuffer tab) throws TagException {
		// Only the format tag; the rest of the template is the user's.
		tab.indent("<%format type=\"txt\"%>");
	}
}
