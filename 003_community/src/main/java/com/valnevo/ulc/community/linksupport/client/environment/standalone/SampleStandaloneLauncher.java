/*
 * Standalone client entry point that forwards its command-line arguments unchanged to the default
 * standalone launcher's main method.
 */
package com.valnevo.ulc.community.linksupport.client.environment.standalone;

import com.ulcjava.environment.standalone.client.DefaultStandaloneLauncher;

import java.net.MalformedURLException;

public class SampleStandaloneLauncher extends DefaultStandaloneLauncher {

    public static void main(String[] args) throws MalformedURLException {
        DefaultStandaloneLauncher.main(args);
    }

}
