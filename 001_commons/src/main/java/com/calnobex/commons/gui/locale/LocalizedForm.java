package com.calnobex.commons.gui.locale;

import javax.swing.BorderFactory;

/**
 * A named panel with a titled border that starts hidden or shown.
 */
public abstract class LocalizedForm extends LocalizedPanel {

    protected LocalizedForm(String name, String title, boolean hidden) {
        setName(name);
        // A null title leaves the panel without a border.
        if (title != null) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
        setVisible(!hidden);
    }
}
