/*
 * Spinner model that, before accepting a value, caps the first margin model at the size model's
 * value minus the new value; for example, size 29.7 and value 2.0 set that maximum to 27.7.
 */
package com.calnobex.commons.report.props.views;

import javax.swing.SpinnerNumberModel;

class BottomSpinnerModel extends SpinnerNumberModel {

	private final SpinnerAccess owner;

	BottomSpinnerModel( SpinnerAccess spinnerAccess, double value, double minimum, double maximum, double stepSize ) {
		super( value, minimum, maximum, stepSize );
		this.owner = spinnerAccess;
	}

	public void setValue( Object object ) {
		double topValue = ((Double) SpinnerAccess.getSizeModel( owner ).getValue()).doubleValue();
		double bottomValue = ((Double) object).doubleValue();
		SpinnerAccess.getFirstMarginModel( owner ).setMaximum(new Double( topValue - bottomValue ));
		super.setValue( object );
	}
}
