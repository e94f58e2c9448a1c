/*
 * Sets a multi-line label's text from its key set on each locale change. The key set can be
 * swapped, either directly or as a single string key wrapped in a bundle key set, and the label is
 * refreshed right away in both cases.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleMultiLineLabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.MultiLineLabelStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

public class MultiLineLabelLocalizator implements Localizator {

    private final LocalizedMultiLineLabel label;

    private MultiLineLabelStringKeySet keySet;

    public MultiLineLabelLocalizator(LocalizedMultiLineLabel label, MultiLineLabelStringKeySet keySet) {
        this.label = label;
        this.keySet = keySet;
    }

    /**
     * The locale argument is ignored. On a missing entry the label keeps its old text, and a
     * warning names the key set.
     */
    public void setLocale(Locale locale) {
        try {
            label.setText(keySet.getText());
        } catch (MissingResourceException e) {
            Logger.getLogger(MultiLineLabelLocalizator.class.getName()).warning(String.valueOf(keySet));
        }
    }

    public void setKey(StringKey key) {
        // Wraps the key, so the text is read from the resource bundles under the key's text
        // extension.
        setKeySet(new BundleMultiLineLabelStringKeySet(key));
    }

    public void setKeySet(MultiLineLabelStringKeySet keySet) {
        this.keySet = keySet;
        // Refreshes the label immediately with the default locale, so the new text shows without a
        // locale change.
        setLocale(Locale.getDefault());
    }
}
