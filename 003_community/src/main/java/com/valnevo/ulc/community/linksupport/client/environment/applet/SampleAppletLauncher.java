/*
 * Applet entry point that runs UIManagerUtilities.initUIManager before handing over to the default
 * applet launcher's init, so that this setup happens first.
 */
package com.valnevo.ulc.community.linksupport.client.environment.applet;

import com.valnevo.ulc.community.linksupport.client.environment.UIManagerUtilities;
import com.ulcjava.environment.applet.client.DefaultAppletLauncher;

public class SampleAppletLauncher extends DefaultAppletLauncher {

    @Override
    public void init() {
        UIManagerUtilities.initUIManager();
        super.init();
    }

}
