/*
 * Shows a popularity level as an icon on an opaque JLabel. getIconName maps a level and a suffix
 * flag to a name, and loadIcon wraps that name into a path for UiUtil.createImageIcon, caching
 * icons by name.
 */
package com.calnobex.commons.io.searchengine.analyzers.renderers;

import com.calnobex.commons.util.UiUtil;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class GooglePRLabel extends JLabel {

    /**
     * Keyed by icon name. The cache belongs to one instance, so separate labels each load their
     * own copy of the same icon.
     */
    private Map iconCache = new HashMap();

    private static final String[] iconNameParts = {
            "".intern(),
            "".intern(),
            "".intern(),
            "".intern()
    };

    public GooglePRLabel() {
        // Passing -1 selects the empty base name, so an icon is set before any real level is
        // given.
        this.setPopularity(false, -1);
        this.setOpaque(true);
    }

    public GooglePRLabel(boolean hasSuffix, int popularity) {
        this();
        this.setPopularity(hasSuffix, popularity);
    }

    public void setPopularity(int popularity) {
        this.setPopularity(false, popularity);
    }

    public void setPopularity(boolean hasSuffix, int popularity) {
        String fileName = getIconName(hasSuffix, popularity);
        this.setIcon(this.loadIcon(fileName));
    }

    public static String getIconName(int popularity) {
        return getIconName(false, popularity);
    }

    public static String getIconName(boolean hasSuffix, int popularity) {
        // -1 gives an empty base, -2 gives iconNameParts[1], and any other value gives its decimal
        // text, so 5 gives "5". The suffix part is appended only when hasSuffix is true.
        String iconNameBase = popularity == -1 ? "" : (popularity == -2 ? iconNameParts[1] : Integer.toString(popularity));
        return hasSuffix ? iconNameBase + iconNameParts[0] : iconNameBase;
    }

    private ImageIcon loadIcon(String iconName) {
        ImageIcon icon = (ImageIcon) this.iconCache.get(iconName);
        if (icon == null) {
            // iconNameParts[3] goes before the name and iconNameParts[2] after it to form the
            // resource path.
            icon = UiUtil.createImageIcon(iconNameParts[3] + iconName + iconNameParts[2]);
            this.iconCache.put(iconName, icon);
        }
        return icon;
    }
}
