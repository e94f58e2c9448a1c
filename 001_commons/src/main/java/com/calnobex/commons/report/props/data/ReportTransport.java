package com.calnobex.commons.report.props.data;

/**
 * How a publishing profile's report reaches its readers.
 */
public class ReportTransport {

	/**
	 * Created once with the transport, so its getter never returns null.
	 */
	private final EmailReportTransportSettings emailReportTransportSettings = new EmailReportTransportSettings();

	public EmailReportTransportSettings getEmailReportTransportSettings() {
		return emailReportTransportSettings;
	}
}
