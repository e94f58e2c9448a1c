package com.calnobex.commons.util.os;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.util.Locale;

import javax.swing.KeyStroke;

/**
 * Operating system detection and services.
 */
public class Platform {

	/**
	 * Lower-cased once with an English locale so the startsWith checks do not depend on the
	 * default locale. It is empty if the property is missing.
	 */
	private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);

	private Platform() {
	}

	public static boolean isOSX() {
		return OS_NAME.startsWith("mac os x");
	}

	public static boolean isMacintosh() {
		return OS_NAME.startsWith("mac");
	}

	public static boolean isWindows() {
		return OS_NAME.startsWith("windows");
	}

	/** Opens the address in the system's browser. */
	public static void openURL(String url) {
		try {
			// Where the desktop browse action is not available, the system's own opener is used.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
			} else if (isMacintosh()) {
				Runtime.getRuntime().exec(new String[] {"open", url});
			} else if (isWindows()) {
				Runtime.getRuntime().exec(new String[] {"rundll32", "url.dll,FileProtocolHandler", url});
			} else {
				Runtime.getRuntime().exec(new String[] {"xdg-open", url});
			}
		} catch (Exception e) {
			// Any failure, including a malformed address, is passed on unchecked.
			throw new IllegalStateException(e);
		}
	}

	/** A key stroke as KeyStroke.getKeyStroke(String) reads it, with the command key for control on a Mac. */
	public static KeyStroke getKeyStroke(String keyStroke) {
		if (isMacintosh()) {
			// The word boundaries limit the swap to whole words, so "ctrl S" becomes "meta S".
			keyStroke = keyStroke.replaceAll("\\b(control|ctrl)\\b", "meta");
		}
		return KeyStroke.getKeyStroke(keyStroke);
	}
}
