package com.calnobex.commons.report.props.views;

import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * The models of one page dimension and its two margins, which limit each other.
 */
final class SpinnerAccess {

	private SpinnerModel sizeModel;
	private SpinnerNumberModel firstMarginModel;
	private SpinnerNumberModel secondMarginModel;

	/** The size model and the first and second margin models of a dimension (width: right, left; height: bottom, top). */
	SpinnerAccess(double size, double firstMargin, double secondMargin) {
		// The size runs from 1 to 100 in steps of 0.1.
		sizeModel = new MarginSpinnerModel(this, size, 1, 100, 0.1);
		// Each margin may grow until the two margins fill the size: a width of 8.5 with margins 1
		// and 1 lets either margin reach 7.5.
		firstMarginModel = new RightSpinnerModel(this, firstMargin, 0, size - secondMargin, 0.1);
		secondMarginModel = new BottomSpinnerModel(this, secondMargin, 0, size - firstMargin, 0.1);
	}

	static SpinnerModel getSizeModel(SpinnerAccess access) {
		return access.sizeModel;
	}

	static SpinnerNumberModel getFirstMarginModel(SpinnerAccess access) {
		return access.firstMarginModel;
	}

	static SpinnerNumberModel getSecondMarginModel(SpinnerAccess access) {
		return access.secondMarginModel;
	}
}
