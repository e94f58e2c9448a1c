/*
 * Starts the standalone client by running one UIManagerHelper setup step, then passing the
 * command-line arguments unchanged to DefaultStandaloneLauncher.
 */
package com.valnevo.ulc.community.datechooser.client.environment.standalone;

import com.valnevo.ulc.community.datechooser.client.environment.UIManagerHelper;
import com.ulcjava.environment.standalone.client.DefaultStandaloneLauncher;

import java.net.MalformedURLException;

public class SampleStandaloneLauncher {
	public static void main(final String[] args) throws MalformedURLException {
		// Called first, so its setup is done before the launcher starts.
		UIManagerHelper.setJGoodiesLookAndFeelOnWindows();
		DefaultStandaloneLauncher.main(args);
	}
}
