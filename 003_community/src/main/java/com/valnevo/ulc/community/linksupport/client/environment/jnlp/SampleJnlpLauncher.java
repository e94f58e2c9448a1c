/*
 * JNLP entry point that passes its command-line arguments unchanged to the default JNLP launcher's
 * main method.
 */
package com.valnevo.ulc.community.linksupport.client.environment.jnlp;

import com.ulcjava.environment.jnlp.client.DefaultJnlpLauncher;

import java.net.MalformedURLException;

public class SampleJnlpLauncher extends DefaultJnlpLauncher {

    public static void main(String[] args) throws MalformedURLException {
        DefaultJnlpLauncher.main(args);
    }

}
