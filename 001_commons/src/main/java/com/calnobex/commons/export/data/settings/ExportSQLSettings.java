package com.calnobex.commons.export.data.settings;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.report.dynatags.DefineTag;
import com.calnobex.commons.util.TabbedStringBuffer;

/**
 * An SQL script written into the export file (the program runs none of it): values are written
 * for SQL string literals, and the template knows the table as the variable "table".
 */
public class ExportSQLSettings {

	private final String tableName;

	public ExportSQLSettings(String tableName) {
		this.tableName = tableName;
	}

	/** Writes the start of a new template of this format. */
	public void writeHeader(TabbedStringBuffer tab) throws TagException {
		tab.indent("<%format type=\"sql\"%>");
		// Defines the variable "table" with the table name given to these settings; the wizard
		// passes "records".
		tab.indent(new DefineTag("table", tableName).getRepresentation());
	}
}
