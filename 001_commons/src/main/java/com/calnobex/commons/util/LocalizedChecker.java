/*
 * Debug aid that logs, at FINE level, labels and buttons that carry text without being
 * Localizable.
 */
package com.calnobex.commons.util;

import com.calnobex.commons.gui.locale.Localizable;

import java.awt.Component;
import java.util.logging.Level;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Logs text components that are added to localized containers without being localized.
 */
public class LocalizedChecker {

	private LocalizedChecker() {
	}

	public static void check(Component component) {
		// Only labels and AbstractButton subclasses (buttons, check boxes, menu items) have their
		// text read. Any other component gives null and is never logged.
		String text = component instanceof JLabel ? ((JLabel) component).getText()
				: component instanceof AbstractButton ? ((AbstractButton) component).getText() : null;
		if (!StringUtil.isEmpty(text) && !(component instanceof Localizable)) {
			// The text is the log message and the component is its parameter.
			UiUtil.getLogger().log(Level.FINE, text, component);
		}
	}
}
