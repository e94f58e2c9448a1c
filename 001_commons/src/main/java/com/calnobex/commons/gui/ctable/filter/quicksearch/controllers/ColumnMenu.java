/*
 * Submenu of the quick search popup whose title is a column's name or, for the entry that searches
 * all columns, a localized string looked up by a key built when the class loads.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.util.CommonsStringKey;

import javax.swing.JMenu;

class ColumnMenu extends JMenu {
   private static final String titleKey;

   public ColumnMenu(CustomizableTableColumn column) {
      // A null column stands for the all-columns entry, so it takes the localized title.
      super(column != null ? column.getColumnName() : (new CommonsStringKey(titleKey)).getString());
   }

   // The key is stored XOR-encoded and decoded once when the class is loaded
   static {
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int key;
         // The key for each character is chosen by its position modulo 5, so position 7 uses the
         // key of case 2.
         switch (i % 5) {
            case 0:
               key = 78;
               break;
            case 1:
               key = 92;
               break;
            case 2:
               key = 89;
               break;
            case 3:
               key = 110;
               break;
            default:
               key = 103;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }

      titleKey = (new String(chars)).intern();
   }
}
