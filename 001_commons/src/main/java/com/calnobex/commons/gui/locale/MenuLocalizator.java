/*
 * Keeps a menu's text in step with its key set. On each locale change it may first close the
 * menu's open popup, then applies the text; the key set is final and cannot be replaced.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.LocalizedMenuStringKeySet;
import com.calnobex.commons.util.UiUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class MenuLocalizator implements Localizator {

    private final LocalizedMenu menu;

    /**
     * Fixed at construction; when false, an open popup is left as it is during a locale change.
     */
    private final boolean needsCloseOperation;

    private final LocalizedMenuStringKeySet keySet;

    public MenuLocalizator(LocalizedMenu menu, boolean needsCloseOperation, LocalizedMenuStringKeySet keySet) {
        this.menu = menu;
        this.needsCloseOperation = needsCloseOperation;
        this.keySet = keySet;
    }

    public void setLocale(Locale locale) {
        // an open submenu is closed so that it is laid out again with the new texts
        if (needsCloseOperation && menu.isPopupMenuVisible()) {
            menu.setPopupMenuVisible(false);
        }
        try {
            // A missing text is only logged with the key set's string form, and the menu keeps its
            // previous text.
            UiUtil.setText(menu, keySet.getText());
        } catch (MissingResourceException e) {
            Logger.getLogger(MenuLocalizator.class.getName()).warning(String.valueOf(keySet));
        }
    }
}
