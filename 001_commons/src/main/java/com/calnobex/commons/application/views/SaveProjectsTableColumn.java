/*
 * Selection column for the save-projects table whose header text is a localized string looked up
 * by a decoded key. The customizable table goes to the SelectedTableColumn base, while the
 * save-projects table is kept in this column.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.SelectedTableColumn;
import com.calnobex.commons.util.CommonsStringKey;

class SaveProjectsTableColumn extends SelectedTableColumn {

    private static final String columnNameKey = decode("");

    private final SaveProjectsTable table;
    
    SaveProjectsTableColumn(SaveProjectsTable table, CustomizableTable customizableTable) {
        super(customizableTable);
        this.table = table;
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        // Each character is XORed with key[i % 5], so a six-character input reuses key[0] at index
        // 5.
        int[] key = {46, 16, 16, 62, 51};
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        return new String(chars).intern();
    }

    @Override
    public String getColumnName() {
        // The name is resolved on every call rather than cached, so a locale change shows up the
        // next time the header is read.
        return CommonsStringKey.getCommonsStringKey(columnNameKey).getString();
    }
}
