/*
 * Abstract description of one table column: subclasses supply its value class, its name and how to
 * read a cell value from a row object, and they may allow editing. The identifier defaults to the
 * column name, so two columns with the same name share an identifier.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.util.StringUtil;

public abstract class CustomizableTableColumn {
   /**
    * Static flag read at the start of several loops in this package; when it is set, those loops
    * stop after one pass.
    */
   public static boolean loopBreakFlag;
   private boolean defaultAscending;

   protected CustomizableTableColumn(boolean defaultAscending) {
      this.defaultAscending = defaultAscending;
   }

   public abstract Class getColumnClass();

   public abstract String getColumnName();

   public abstract Object getValueAt(Object rowValue);

   /**
    * By default a column is read-only: writing throws, which matches isCellEditable returning
    * false.
    */
   public void setValueAt(Object rowValue, Object aValue) {
      throw new UnsupportedOperationException();
   }

   public boolean isCellEditable(Object rowValue) {
      return false;
   }

   public String getIdentifier() {
      return this.getColumnName();
   }

   /**
    * Used by copySelectionToClipboard; a null result leaves that cell blank in the copied text.
    */
   public String toClipboard(Object obj) {
      return StringUtil.getStringOrNullIfEmpty(obj);
   }

   public boolean isDefaultAscending() {
      return this.defaultAscending;
   }
}
