package com.calnobex.commons.export.data;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.report.data.ReportData;

import java.util.List;

/**
 * The records an export template is transformed with.
 */
public class ExportReportData extends ReportData {

	/**
	 * Replaces the records with the given list, which is kept, not copied.
	 */
	public void setRecords(List records) {
		this.records = records;
	}

	/** Called before the data is used for the controller's page. */
	public void reset(Controller nextController) {
	}
}
