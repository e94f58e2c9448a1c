package com.calnobex.commons.report.props.data;

/**
 * The e-mail a report is sent with; the body is a report template.
 */
public class EmailSettings {

	/**
	 * Empty by default, so a new instance never returns null.
	 */
	private String subject = "";
	private String body = "";

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
