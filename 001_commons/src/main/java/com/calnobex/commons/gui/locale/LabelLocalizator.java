/*
 * Sets a LocalizedLabel's text, icon and tool tip from its key set on each setLocale call; the
 * locale argument is not used. The text and the icon are looked up separately, so a label can end
 * up with only one of them. A missing tool tip is skipped, and setKey and setKeySet reapply the
 * new key set with the default locale.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleLabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.LabelStringKeySet;
import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

public class LabelLocalizator implements Localizator {

    private final LocalizedLabel label;

    private LabelStringKeySet keySet;

    public LabelLocalizator(LocalizedLabel label, LabelStringKeySet keySet) {
        this.label = label;
        this.keySet = keySet;
    }

    public void setLocale(Locale locale) {
        String text = null;
        ImageIcon icon = null;
        try {
            text = keySet.getText();
            label.setText(text);
        } catch (MissingResourceException e) {
        }

        try {
            icon = keySet.getIcon();
            label.setIcon(icon);
        } catch (MissingResourceException e) {
        }

        // A warning is logged only when both lookups failed; a getter that returns null also
        // counts as missing here.
        if (text == null && icon == null)
            Logger.getLogger(LabelLocalizator.class.getName()).warning(String.valueOf(keySet));

        try {
            label.setToolTipText(keySet.getTooltip());
        } catch (MissingResourceException e) {
        }
    }

    public void setKey(StringKey key) {
        setKeySet(new BundleLabelStringKeySet(key));
    }

    public void setKeySet(LabelStringKeySet keySet) {
        this.keySet = keySet;
        setLocale(Locale.getDefault());
    }
}
