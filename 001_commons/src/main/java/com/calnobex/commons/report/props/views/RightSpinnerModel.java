/*
 * Spinner model that, before accepting a value, caps the second margin model at the size model's
 * value minus the new value; for example, size 21 and value 2.5 set that maximum to 18.5.
 */
package com.calnobex.commons.report.props.views;

import javax.swing.SpinnerNumberModel;

class RightSpinnerModel extends SpinnerNumberModel {

	private final SpinnerAccess owner;

	RightSpinnerModel( SpinnerAccess access, double value, double minimum, double maximum, double stepSize ) {
		super( value, minimum, maximum, stepSize );
		this.owner = access;
	}

	public void setValue( Object object ) {
		double topValue = ((Double) SpinnerAccess.getSizeModel( owner ).getValue()).doubleValue();
		double rightValue = ((Double) object).doubleValue();
		SpinnerAccess.getSecondMarginModel( owner ).setMaximum(new Double( topValue - rightValue ));
		super.setValue( object );
	}
}
