/*
 * Model for the horizontal size value. On each change it caps the second margin model at the new
 * size minus the first margin's value, and the first margin model at the new size minus the second
 * margin's value. It lowers either margin that now exceeds its cap, and only then stores the new
 * size.
 */
package com.calnobex.commons.report.props.views;

import javax.swing.SpinnerNumberModel;

class MarginSpinnerModel extends SpinnerNumberModel {

	private final SpinnerAccess owner;

	MarginSpinnerModel( SpinnerAccess access, double value, double minimum, double maximum, double stepSize ) {
		super( value, minimum, maximum, stepSize );
		this.owner = access;
	}

	public void setValue( Object object ) {
		Double horizontalMargin = (Double) object;
		// Both margin values are read before any clamping, so each cap uses the other margin as it
		// was; size 20 with second margin 5 and first margin 8 gives caps 12 and 15.
		double leftValue = ((Double) SpinnerAccess.getSecondMarginModel( owner ).getValue()).doubleValue();
		double rightValue = ((Double) SpinnerAccess.getFirstMarginModel( owner ).getValue()).doubleValue();

		SpinnerAccess.getSecondMarginModel( owner ).setMaximum( new Double( horizontalMargin.doubleValue() - rightValue ) );
		if( SpinnerAccess.getSecondMarginModel( owner ).getMaximum().compareTo( SpinnerAccess.getSecondMarginModel( owner ).getValue() ) < 0 )
			SpinnerAccess.getSecondMarginModel( owner ).setValue( SpinnerAccess.getSecondMarginModel( owner ).getMaximum() );

		SpinnerAccess.getFirstMarginModel( owner ).setMaximum( new Double( horizontalMargin.doubleValue() - leftValue ) );
		if( SpinnerAccess.getFirstMarginModel( owner ).getMaximum().compareTo( SpinnerAccess.getFirstMarginModel( owner ).getValue() ) < 0 )
			SpinnerAccess.getFirstMarginModel( owner ).setValue( SpinnerAccess.getFirstMarginModel( owner ).getMaximum() );

		super.setValue( object );
	}
}
