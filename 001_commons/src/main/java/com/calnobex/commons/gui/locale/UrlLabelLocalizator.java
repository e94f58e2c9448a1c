/*
 * Localizes a link label's address, text and tool tip from a replaceable key set, refreshing all
 * three on each locale change or key change.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleURLLabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.URLLabelStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class UrlLabelLocalizator implements Localizator {

    private final LocalizedURLLabel label;

    private URLLabelStringKeySet keySet;

    public UrlLabelLocalizator(LocalizedURLLabel label, URLLabelStringKeySet keySet) {
        this.label = label;
        this.keySet = keySet;
    }

    /**
     * Three separate try blocks let a missing address, text or tool tip each fail alone. Only a
     * missing address is logged; the other two are skipped silently.
     */
    public void setLocale(Locale locale) {
        try {
            LocalizedURLLabel.assignUrl(label, keySet.getURL());
        } catch (MissingResourceException e) {
            Logger.getLogger(UrlLabelLocalizator.class.getName()).warning(String.valueOf(keySet));
        }

        try {
            label.setText(keySet.getText());
        } catch (MissingResourceException e) {
        }

        try {
            label.setToolTipText(keySet.getTooltip());
        } catch (MissingResourceException e) {
        }
    }

    public void setKey(StringKey key) {
        // Wraps the key so that all three entries are read from the resource bundles as extensions
        // of it.
        setKeySet(new BundleURLLabelStringKeySet(key));
    }

    public void setKeySet(URLLabelStringKeySet keySet) {
        this.keySet = keySet;
        // Refreshes the label immediately with the default locale.
        setLocale(Locale.getDefault());
    }
}
