/*
 * Applet variant of the sample that only swaps the frame root pane for the shared applet pane
 * instance.
 */
package com.valnevo.ulc.community.linksupport.sample.server;

import com.ulcjava.base.application.ULCRootPane;
import com.ulcjava.environment.applet.application.ULCAppletPane;

public class ULCLinkSupportSampleApplet extends ULCLinkSupportSample {

    @Override
    protected ULCRootPane createRootPane() {
        return ULCAppletPane.getInstance();
    }

}
