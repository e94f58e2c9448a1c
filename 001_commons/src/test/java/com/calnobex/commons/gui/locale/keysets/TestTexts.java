/*
 * Default-language bundle for the locale tests, mapping k to one; STORAGE is built on this class's
 * name, the base name under which ResourceBundle finds this class and its _de variant.
 */
package com.calnobex.commons.gui.locale.keysets;

import com.calnobex.commons.util.StringKeyStorage;

import java.util.ListResourceBundle;

/** Resource bundle of the locale tests (default language). */
public class TestTexts extends ListResourceBundle {

    public static final StringKeyStorage STORAGE = new StringKeyStorage(TestTexts.class.getName()) {
    };

    protected Object[][] getContents() {
        return new Object[][] {{"k", "one"}};
    }
}
