/*
 * Looks up texts in resource bundles for the current default locale and pushes a locale change
 * through a component tree. setLocale changes the JVM default first, so later getString calls read
 * the new locale. It then walks the tree and sets the locale on each Localizable's localizator.
 */
package com.calnobex.commons.util;

import com.calnobex.commons.gui.locale.Localizable;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JMenu;

/**
 * Reads the program's resource bundles and relocalizes components at run time.
 */
public class RuntimeI18N {

	private RuntimeI18N() {
	}

	public static String getString(String bundleName, String key) throws MissingResourceException {
		return ResourceBundle.getBundle(bundleName, Locale.getDefault()).getString(key);
	}

	public static void reloadResourceBundles() {
		// ResourceBundle caches the bundles it loads; clearing the cache makes the next getString
		// read them again.
		ResourceBundle.clearCache();
	}

	public static void setLocale(Component component, Locale locale) {
		Locale.setDefault(locale);
		localize(component, locale);
	}

	private static void localize(Component component, Locale locale) {
		if (component instanceof Localizable) {
			((Localizable) component).getLocalizator().setLocale(locale);
		}
		// A JMenu keeps its items in its popup menu, not among its own children, so
		// getMenuComponents is needed to reach them. Non-containers have no children and end the
		// recursion.
		Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
				: component instanceof Container ? ((Container) component).getComponents() : new Component[0];
		for (int i = 0; i < children.length; i++) {
			localize(children[i], locale);
		}
	}
}
