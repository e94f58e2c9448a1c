/*
 * Lets a component ask its provider for the report data.
 */
package com.calnobex.commons.report.data.providers;

import com.calnobex.commons.report.data.ReportData;

public interface ReportDataInfoProvider {
	ReportData getReportData();
}
