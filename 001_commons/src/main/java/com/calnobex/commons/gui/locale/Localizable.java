/*
 * Implemented by components that expose the Localizator which sets their texts.
 */
package com.calnobex.commons.gui.locale;

public interface Localizable {
    Localizator getLocalizator();
}
