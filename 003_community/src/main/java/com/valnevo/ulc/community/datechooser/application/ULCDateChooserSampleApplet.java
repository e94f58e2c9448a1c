package com.valnevo.ulc.community.datechooser.application;

import com.ulcjava.base.application.ULCRootPane;
import com.ulcjava.environment.applet.application.ULCAppletPane;

/**
 * This class is a Sample Applet
 * 
 * It is configured as extension of the example Application ULCDateChooserSample.
 */
@SuppressWarnings("serial")
public class ULCDateChooserSampleApplet extends ULCDateChooserSample {

	@Override
	protected ULCRootPane createRootPane() {
		// Hosts the sample in the applet's shared pane instead of a frame.
		return ULCAppletPane.getInstance();
	}
}
