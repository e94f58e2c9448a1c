/*
 * Turns a report template into text: the generator parses it with a new AdvRootTag, binds the
 * report data as a variable and collects the transformed output in a string.
 */
package com.calnobex.commons.report.controllers;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.report.data.ReportData;
import com.calnobex.commons.report.dynatags.AdvRootTag;
import com.calnobex.commons.report.dynatags.AdvTemplateTagFactory;

import java.io.IOException;
import java.io.StringWriter;

public class ReportPanelController {

	/**
	 * Transforms a report template with the report data, which its tags reach as the variable "report".
	 */
	public static class AdvRootTagReportGenerator {
		private final ReportData reportData;

		public AdvRootTagReportGenerator(ReportData reportData) {
			this.reportData = reportData;
		}

		public String generate(String template) throws TagException, InterruptedException, IOException {
			// Strict mode makes an unknown tag throw TagException instead of ending up in the
			// output; the template is parsed again on every call.
			AdvRootTag tag = new AdvRootTag(null, new AdvTemplateTagFactory(), template, true);
			tag.putVar("report", reportData);
			StringWriter result = new StringWriter();
			tag.transform(result);
			return result.toString();
		}
	}
}
