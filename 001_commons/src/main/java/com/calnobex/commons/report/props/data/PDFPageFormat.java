/*
 * Fixed set of standard paper sizes, each a display name with a width and height in inches. The
 * constructor is private, so the five constants are the only instances. FORMATS lists them in the
 * order the page size list of the PDF settings panel shows them, and toString gives the name that
 * list displays.
 */
package com.calnobex.commons.report.props.data;

/**
 * A standard paper size of a PDF report.
 */
public class PDFPageFormat {

	public static final PDFPageFormat LETTER = new PDFPageFormat("Letter", 8.5, 11);
	public static final PDFPageFormat LEGAL = new PDFPageFormat("Legal", 8.5, 14);
	public static final PDFPageFormat A3 = new PDFPageFormat("A3", 11.69, 16.54);
	public static final PDFPageFormat A4 = new PDFPageFormat("A4", 8.27, 11.69);
	public static final PDFPageFormat A5 = new PDFPageFormat("A5", 5.83, 8.27);
	public static final PDFPageFormat[] FORMATS = { LETTER, LEGAL, A3, A4, A5 };

	private final String name;
	private final double widthInInches;
	private final double heightInInches;

	private PDFPageFormat(String name, double widthInInches, double heightInInches) {
		this.name = name;
		this.widthInInches = widthInInches;
		this.heightInInches = heightInInches;
	}

	public double getWidthInInches() {
		return widthInInches;
	}

	public double getHeightInInches() {
		return heightInInches;
	}

	public String toString() {
		return name;
	}
}
