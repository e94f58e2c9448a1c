package com.calnobex.commons.report.props.data;

/**
 * How a publishing profile's report is made: its type and, for PDF, the page (in inches).
 */
public class ReportFormat {

	/**
	 * A new format is an HTML report on a LETTER page with every margin 1 inch.
	 */
	private ReportType reportType = ReportType.HTML;
	private PDFPageFormat pageFormat = PDFPageFormat.LETTER;
	private boolean customPageSize;
	/**
	 * Width and height start as LETTER's own, so they match pageFormat before setPage is first
	 * called.
	 */
	private double pageWidth = PDFPageFormat.LETTER.getWidthInInches();
	private double pageHeight = PDFPageFormat.LETTER.getHeightInInches();
	private double leftMargin = 1;
	private double rightMargin = 1;
	private double topMargin = 1;
	private double bottomMargin = 1;

	public ReportType getReportType() {
		return reportType;
	}

	public void setReportType(ReportType reportType) {
		this.reportType = reportType;
	}

	public PDFPageFormat getPageFormat() {
		return pageFormat;
	}

	public boolean isCustomPageSize() {
		return customPageSize;
	}

	/** Sets a standard page, or a custom one of the given size when the format is null. */
	public void setPage(PDFPageFormat pageFormat, double width, double height) {
		this.pageFormat = pageFormat;
		// A null format marks the page as custom; the given width and height are used only then,
		// otherwise the format's own size wins.
		this.customPageSize = pageFormat == null;
		this.pageWidth = pageFormat == null ? width : pageFormat.getWidthInInches();
		this.pageHeight = pageFormat == null ? height : pageFormat.getHeightInInches();
	}

	public double getPageWidth() {
		return pageWidth;
	}

	public double getPageHeight() {
		return pageHeight;
	}

	/**
	 * Margins are stored as given; nothing here checks them against the page size.
	 */
	public void setMargins(double left, double right, double top, double bottom) {
		leftMargin = left;
		rightMargin = right;
		topMargin = top;
		bottomMargin = bottom;
	}

	public double getLeftMargin() {
		return leftMargin;
	}

	public double getRightMargin() {
		return rightMargin;
	}

	public double getTopMargin() {
		return topMargin;
	}

	public double getBottomMargin() {
		return bottomMargin;
	}
}
