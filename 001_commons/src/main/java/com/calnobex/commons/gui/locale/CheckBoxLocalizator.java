/*
 * Sets a LocalizedCheckBox's text and tool tip from its key set whenever setLocale is called. The
 * locale argument is not used; the key set's getters supply the strings. A missing text is logged
 * as a warning naming the key set and leaves the old text, while a missing tool tip is silently
 * skipped. setKey and setKeySet replace the key set and apply it at once with the default locale.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleCheckBoxStringKeySet;
import com.calnobex.commons.gui.locale.keysets.CheckBoxStringKeySet;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class CheckBoxLocalizator implements Localizator {

    private final LocalizedCheckBox checkBox;

    private CheckBoxStringKeySet keySet;

    public CheckBoxLocalizator(LocalizedCheckBox checkBox, CheckBoxStringKeySet keySet) {
        this.checkBox = checkBox;
        this.keySet = keySet;
    }

    public void setLocale(Locale locale) {
        try {
            UiUtil.setText(checkBox, keySet.getText());
        } catch (MissingResourceException e) {
            Logger.getLogger(CheckBoxLocalizator.class.getName()).warning(String.valueOf(keySet));
        }

        try {
            checkBox.setToolTipText(keySet.getTooltip());
        } catch (MissingResourceException e) {
        }
    }

    public void setKey(StringKey key) {
        setKeySet(new BundleCheckBoxStringKeySet(key));
    }

    public void setKeySet(CheckBoxStringKeySet keySet) {
        this.keySet = keySet;
        setLocale(Locale.getDefault());
    }
}
