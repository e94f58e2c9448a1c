package com.calnobex.commons.gui.locale.keysets;

import java.util.ListResourceBundle;

/** German resource bundle of the locale tests. */
public class TestTexts_de extends ListResourceBundle {

    /**
     * Each row is a key followed by its value.
     */
    protected Object[][] getContents() {
        // The single key "k" carries the German value.
        return new Object[][] {{"k", "eins"}};
    }
}
