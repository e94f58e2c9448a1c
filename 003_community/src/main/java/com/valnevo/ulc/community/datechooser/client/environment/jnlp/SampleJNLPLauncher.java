/*
 * Client entry point that applies the JGoodies look and feel on Windows, then passes the arguments
 * unchanged to the default JNLP launcher.
 */
package com.valnevo.ulc.community.datechooser.client.environment.jnlp;

import com.valnevo.ulc.community.datechooser.client.environment.UIManagerHelper;
import com.ulcjava.environment.jnlp.client.DefaultJnlpLauncher;

import java.net.MalformedURLException;

public class SampleJNLPLauncher {

    public static void main(final String[] args) throws MalformedURLException {
        // Called before launching so the look and feel is in place before the launcher builds any
        // Swing components.
        UIManagerHelper.setJGoodiesLookAndFeelOnWindows();
        DefaultJnlpLauncher.main(args);
    }
}
