/*
 * Runs the link-support sample in development mode; the application class must be registered with
 * DevelopmentRunner before its main is called.
 */
package com.valnevo.ulc.community.linksupport.sample.development;

import com.valnevo.ulc.community.linksupport.sample.server.ULCLinkSupportSample;
import com.ulcjava.base.development.DevelopmentRunner;

public class SampleDevelopmentLauncher {

    public static void main(String[] args) {
        DevelopmentRunner.setApplicationClass(ULCLinkSupportSample.class);
        DevelopmentRunner.main(args);
    }

}
