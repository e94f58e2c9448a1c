package com.calnobex.commons.report.props.data;

/**
 * The kind of file a report is made into.
 */
public class ReportType {

	public static final ReportType HTML = new ReportType("HTML");
	public static final ReportType PDF = new ReportType("PDF");
	/**
	 * The report type list shows the types in this order.
	 */
	public static final ReportType[] TYPES = { HTML, PDF };

	private final String name;

	/**
	 * Private, so HTML and PDF are the only instances and types can be compared with ==.
	 */
	private ReportType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
