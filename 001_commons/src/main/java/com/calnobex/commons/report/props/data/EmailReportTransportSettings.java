package com.calnobex.commons.report.props.data;

/**
 * The settings of sending a report by e-mail.
 */
public class EmailReportTransportSettings {

	/**
	 * Final, so callers change the e-mail settings in place.
	 */
	private final EmailSettings emailSettings = new EmailSettings();

	public EmailSettings getEmailSettings() {
		return emailSettings;
	}
}
