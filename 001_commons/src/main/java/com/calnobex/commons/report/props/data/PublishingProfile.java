package com.calnobex.commons.report.props.data;

/**
 * What a report is made of and how it is published.
 */
public class PublishingProfile {

	/**
	 * The parts are created with the profile and never replaced, so these getters never return
	 * null and callers edit the parts in place.
	 */
	private final ReportFormat reportFormat = new ReportFormat();
	private final ReportTransport reportTransport = new ReportTransport();
	private final PersonInfo personInfo = new PersonInfo();

	public ReportFormat getReportFormat() {
		return reportFormat;
	}

	public ReportTransport getReportTransport() {
		return reportTransport;
	}

	public PersonInfo getPersonInfo() {
		return personInfo;
	}
}
