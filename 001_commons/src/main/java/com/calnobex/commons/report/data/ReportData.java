package com.calnobex.commons.report.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The data a report template is transformed with: the records its records tag goes through.
 */
public class ReportData {

	/**
	 * Starts empty, so a records tag over fresh data writes nothing.
	 */
	protected List records = new ArrayList();

	public List getRecords() {
		return records;
	}
}
