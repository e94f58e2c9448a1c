/*
 * A Swing column model that keeps hidden columns instead of discarding them, so a view can choose,
 * reorder and resize columns from saved ColumnsProperties. removeColumn parks a column in the
 * invisible list. addColumn shows a column only if the current properties list its identifier or
 * no properties are set, and otherwise parks it. applyColumnsProperties first hides the visible
 * columns, then re-adds the listed ones in the properties' order with their saved widths. As a
 * result, the properties list decides both which columns show and the order they appear in.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperties;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperty;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class CustomizibleTableColumnsModel extends DefaultTableColumnModel {
   /**
    * Hidden TableColumns in the order they were hidden; indexes from getInvisibleColumnIndex refer
    * to this order and shift as columns are shown.
    */
   private Vector invisibleColumns = new Vector();
   /**
    * Last properties passed to applyColumnsProperties; while it is null, every column added is
    * shown.
    */
   private ColumnsProperties columnsProperties;
   private static final String[] strings = new String[]{decodeString("".toCharArray()), decodeString("".toCharArray()), decodeString("".toCharArray())};

   /**
    * Scans the stored properties for an entry whose identifier equals the column's. A match, or no
    * properties at all, makes the column visible; otherwise it joins the hidden list. Example: if
    * the properties list only a Name column, adding a Date column parks Date as hidden.
    */
   public void addColumn(TableColumn column) {
      boolean breakFlag = CustomizableTableColumn.loopBreakFlag;
      boolean visible = false;
      check: {
         if(this.columnsProperties != null) {
            int i = 0;

            while(true) {
               found: {
                  if(i < this.columnsProperties.size()) {
                     ColumnsProperty columnProperty = (ColumnsProperty)this.columnsProperties.get(i);
                     if(columnProperty.getColumnIdentifier().equals(column.getIdentifier())) {
                        visible = true;
                        if(!breakFlag) {
                           break found;
                        }
                     }

                     ++i;
                     if(!breakFlag) {
                        continue;
                     }
                  }
               }

               if(breakFlag) {
                  break;
               }

               break check;
            }
         }

         // without stored properties every column is visible
         visible = true;
      }

      if(visible) {
         // Removing it first keeps a column that is being shown again from staying in the hidden
         // list as well.
         this.invisibleColumns.remove(column);
         super.addColumn(column);
         if(!breakFlag) {
            return;
         }
      }

      this.invisibleColumns.add(column);
   }

   /**
    * The column is kept in the hidden list as it leaves the view, so a later addColumn can bring
    * it back.
    */
   public void removeColumn(TableColumn column) {
      this.invisibleColumns.add(column);
      super.removeColumn(column);
   }

   public int getInvisibleColumnCount() {
      return this.invisibleColumns.size();
   }

   public Enumeration getInvisibleColumns() {
      return this.invisibleColumns.elements();
   }

   /**
    * Linear search by equals over the hidden columns. A null or unmatched identifier throws
    * IllegalArgumentException, and applyColumnsProperties lets that propagate, so a saved property
    * naming no hidden column stops the rebuild partway.
    */
   public int getInvisibleColumnIndex(Object identifier) {
      if(identifier == null) {
         throw new IllegalArgumentException(strings[2]);
      } else {
         Enumeration inIds = this.getInvisibleColumns();

         int column;
         TableColumn aColumn;
         for(column = 0; inIds.hasMoreElements(); ++column) {
            aColumn = (TableColumn)inIds.nextElement();
            if(identifier.equals(aColumn.getIdentifier())) {
               return column;
            }
         }

         throw new IllegalArgumentException(new StringBuffer().append(strings[1]).append(identifier).append(strings[0]).toString());
      }
   }

   public TableColumn getInvisibleColumn(int index) {
      return (TableColumn)this.invisibleColumns.get(index);
   }

   /**
    * The properties are stored before the columns are rebuilt, because the addColumn calls below
    * check visibility against them.
    */
   public void applyColumnsProperties(ColumnsProperties columnsProperties) {
      boolean cp = CustomizableTableColumn.loopBreakFlag;
      this.columnsProperties = columnsProperties;

      // Always removes index 0, because each removal shifts the remaining columns down.
      while(this.getColumnCount() > 0) {
         this.removeColumn(this.getColumn(0));
         if(cp) {
            break;
         }
      }

      if(columnsProperties != null) {
         int i = 0;

         do {
            if(i >= columnsProperties.size()) {
               return;
            }

            ColumnsProperty columnProperties = (ColumnsProperty)columnsProperties.get(i);
            int invisibleColumnIndex = this.getInvisibleColumnIndex(columnProperties.getColumnIdentifier());
            TableColumn tableColumn = this.getInvisibleColumn(invisibleColumnIndex);
            // A width of -1 keeps the column's current size; any other value sets both preferred
            // and current width to the saved value.
            int savedPreferredWidth = columnProperties.getWidth();
            if(savedPreferredWidth != -1) {
               tableColumn.setPreferredWidth(savedPreferredWidth);
               tableColumn.setWidth(savedPreferredWidth);
            }

            // addColumn finds this identifier in the properties just stored, so the column is
            // shown and dropped from the hidden list; columns are appended, so they end up in
            // properties order.
            this.addColumn(tableColumn);
            ++i;
         } while(!cp);
      }

   }

   /**
    * Same scheme as in CustomizableTable but with its own key; the array is changed in place and
    * the result interned.
    */
   private static String decodeString(char[] chars) {
      int i = 0;

      // xor each character with a repeating five-value key
      do {
         int key;
         switch(i % 5) {
         case 0:
            key = 26;
            break;
         case 1:
            key = 86;
            break;
         case 2:
            key = 20;
            break;
         case 3:
            key = 47;
            break;
         default:
            key = 19;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      } while(i < chars.length);

      return (new String(chars)).intern();
   }
}
