/*
 * A Swing JTable over a CustomizibleTableModel whose columns are CustomizableTableColumn objects,
 * adding optional row numbering, header-driven sorting, saved view settings and tab-separated
 * clipboard export. createColumn registers a column in the model and wraps it in a TableColumn
 * pointing at the model's last column, and addColumn hands that to the column model. applyView is
 * the central step: it filters the model with the view filter plus any additional filters,
 * rebuilds the visible columns from stored properties, sets the resize mode and sorts. It saves
 * the selected row objects before the change and reselects them afterwards. Package-level static
 * accessors expose private state and the sort toggle to code in the same package.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.application.util.settings.LicenseType;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.gui.ctable.filter.CompositeTableRowFilter;
import com.calnobex.commons.gui.ctable.filter.TableRowFilter;
import com.calnobex.commons.gui.ctable.viewsets.data.ColumnsProperties;
import com.calnobex.commons.gui.ctable.viewsets.data.TableViewSettings;
import com.calnobex.commons.gui.errorproof.ErrorProofUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UiUtil;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CustomizableTable extends JTable implements ClipboardOwner {
   /**
    * Header icons for the sorted column; sortByColumn picks one by direction and clears the
    * previously sorted column's icon with null.
    */
   private static final ImageIcon ascendingIcon = UiUtil.createImageIcon(decodeString(decodeChars("")));
   private static final ImageIcon descendingIcon = UiUtil.createImageIcon(decodeString(decodeChars("")));
   protected CustomizibleTableModel model;
   private TableViewSettings viewSettings;
   private boolean selectionEnabled = true;
   /**
    * TableRowFilter objects combined with the view filter in applyView; they change only through
    * addAdditionalFilter and removeAdditionalFilter, each of which reapplies the view.
    */
   private List additionalFilters = new ArrayList();
   /**
    * When true, the constructor adds an EnumerateTableColumn, and the flag is passed to the model
    * on every sort.
    */
   private boolean enumerateRows;
   private boolean sortable;
   /**
    * Last cell under the mouse, written only through setMousePosition.
    */
   private int mouseRow;
   private int mouseColumn;
   /**
    * Property name fired by applyView when filtering changes the number of rows.
    */
   public static final String ROW_COUNT = decodeString(decodeChars(""));
   /**
    * Cached result of loadClass for the default renderer key, filled by the first table
    * constructed and reused by later ones.
    */
   static Class cellRendererClass;
   private static final String[] strings = new String[]{decodeString(decodeChars("")), decodeString(decodeChars(""))};

   public CustomizableTable(CustomizibleTableModel model) {
      this(true, model);
   }

   public CustomizableTable(boolean sortable, CustomizibleTableModel model) {
      this(true, sortable, model);
   }

   /**
    * The model listener and column model listener are in place before the enumerate column is
    * added, so that column's addition already goes through them.
    */
   public CustomizableTable(boolean enumerateRows, boolean sortable, CustomizibleTableModel model) {
      super(model, new CustomizibleTableColumnsModel());
      this.enumerateRows = enumerateRows;
      this.sortable = sortable;
      this.model = model;
      model.addTableModelListener(new ModelChangeListener(this, model));
      this.columnModel.addColumnModelListener(new ColumnModelHandler(this));
      if(enumerateRows) {
         this.addColumn(new EnumerateTableColumn());
      }

      this.getTableHeader().addMouseListener(new HeaderMouseHandler(this));
      this.addMouseMotionListener(new MouseMotionHandler(this));
      this.setDefaultRenderer(cellRendererClass == null?(cellRendererClass = loadClass(strings[1])):cellRendererClass, new CellRenderer(this));
   }

   /**
    * The model index is taken as getColumnCount() - 1 right after model.addColumn, which relies on
    * the model appending the new column at the end. Each column gets its own HeaderRenderer, and
    * setHeaderIcon later casts the header renderer to DefaultTableCellRenderer.
    */
   public final TableColumn createColumn(CustomizableTableColumn column) {
      this.model.addColumn(column);
      int modelIndex = this.model.getColumnCount() - 1;
      TableColumn tableColumn = new TableColumn(modelIndex);
      tableColumn.setIdentifier(column.getIdentifier());
      tableColumn.setHeaderRenderer(new HeaderRenderer(this.getTableHeader()));
      return tableColumn;
   }

   /**
    * The TableColumn goes to the CustomizibleTableColumnsModel, which may keep it hidden if the
    * stored column properties do not list its identifier.
    */
   public final TableColumn addColumn(CustomizableTableColumn column) {
      TableColumn tableColumn = this.createColumn(column);
      this.addColumn(tableColumn);
      return tableColumn;
   }

   /**
    * Does nothing when the table is not sortable. Otherwise it records the new sort in the view
    * settings, clears the icon from the previously sorted column, sorts the model and sets the new
    * icon. The selected row objects are saved first and reselected afterwards, because sorting
    * moves rows.
    */
   protected void sortByColumn(TableColumn column, boolean ascending) {
      if(this.sortable) {
         SelectRowsHelper selectionRowsState = this.saveSelection();
         if(this.viewSettings != null) {
            this.viewSettings.setSortColumnIdentifier(column.getIdentifier());
            this.viewSettings.setAscending(ascending);
         }

         if(this.model.getSortingColumns() != null) {
            this.setHeaderIcon(this.model.getSortingColumns(), null);
         }

         this.model.sortByColumn(this.enumerateRows, column, ascending);
         this.setHeaderIcon(column, ascending?ascendingIcon:descendingIcon);
         SelectRowsHelper.restoreSelection(selectionRowsState);
      }

   }

   private SelectRowsHelper saveSelection() {
      return new SelectRowsHelper(this, this.getSelectedRowsValue());
   }

   /**
    * Clicking the column that is already sorted flips the direction; any other column starts in
    * its own default direction. Example: sorted ascending on column A, toggling A sorts
    * descending, while toggling B uses B's isDefaultAscending.
    */
   private void toggleSortOrder(TableColumn column) {
      boolean ascending;
      if(this.model.getSortingColumns() == column) {
         ascending = !this.model.isAscending();
      } else {
         // The model's column list is indexed by the model index that createColumn assigned.
         ascending = ((CustomizableTableColumn)this.model.columns.get(column.getModelIndex())).isDefaultAscending();
      }

      this.sortByColumn(column, ascending);
   }

   private void setHeaderIcon(TableColumn column, ImageIcon icon) {
      DefaultTableCellRenderer renderer = (DefaultTableCellRenderer)column.getHeaderRenderer();
      renderer.setIcon(icon);
   }

   /**
    * A null viewSettings means no view filter, no column properties, no sort column, ascending
    * false and auto-resize on.
    */
   public void applyView(TableViewSettings viewSettings) {
      SelectRowsHelper selectionRowsState = this.saveSelection();
      this.viewSettings = viewSettings;
      CompositeTableRowFilter filter = null;
      ColumnsProperties columnsProperties = null;
      String sortColumnIdentifier = null;
      boolean ascending = false;
      boolean autoResize = true;
      if(viewSettings != null) {
         filter = viewSettings.getFilter();
         columnsProperties = viewSettings.getColumnProperties();
         sortColumnIdentifier = viewSettings.getSortColumnIdentifier();
         ascending = viewSettings.isAscending();
         autoResize = viewSettings.isAutoResize();
      }

      CompositeRowFilter rowFilter = new CompositeRowFilter(this, filter);
      int oldRowCount = this.model.getRowCount();
      this.model.applyFilter(rowFilter);
      int newRowCount = this.model.getRowCount();
      // The event fires only on a real change: 40 rows filtered down to 12 fires ROW_COUNT with 40
      // and 12.
      if(oldRowCount != newRowCount) {
         this.firePropertyChange(ROW_COUNT, oldRowCount, newRowCount);
      }

      CustomizibleTableColumnsModel tableColumnsModel = (CustomizibleTableColumnsModel)this.getColumnModel();
      tableColumnsModel.applyColumnsProperties(columnsProperties);

      try {
         // Mode 2 is JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS and 0 is AUTO_RESIZE_OFF.
         this.setAutoResizeMode(autoResize?2:0);
         // getColumnIndex throws IllegalArgumentException for a null or unknown identifier, such
         // as when no sort is saved or the sort column is now hidden; the catch then skips sorting
         // and leaves the model order as it is.
         int index = tableColumnsModel.getColumnIndex(sortColumnIdentifier);
         this.sortByColumn(tableColumnsModel.getColumn(index), ascending);
      } catch (IllegalArgumentException ignored) {
      }

      SelectRowsHelper.restoreSelection(selectionRowsState);
   }

   /**
    * Returns null when no row is selected.
    */
   public Object getSelectedRowValue() {
      int selectedRow = this.getSelectedRow();
      return selectedRow != -1?this.model.getRow(selectedRow):null;
   }

   /**
    * Returns row objects rather than indexes, which is what lets a saved selection be found again
    * after sorting or filtering; an empty selection gives an empty array.
    */
   public Object[] getSelectedRowsValue() {
      int[] selectedRows = this.getSelectedRows();
      Object[] result = new Object[selectedRows.length];

      for(int i = 0; i < selectedRows.length; ++i) {
         result[i] = this.model.getRow(selectedRows[i]);
      }

      return result;
   }

   public TableViewSettings getTableViewSetting() {
      return this.viewSettings;
   }

   /**
    * JTable's edit path writes through this method, and here the write is wrapped in a
    * SetValueRunnable and run through ErrorProofUtil.executeAsErrorProofThread instead of
    * directly.
    */
   public final void setValueAt(Object value, int rowIndex, int columnIndex) {
      ErrorProofUtil.executeAsErrorProofThread(new SetValueRunnable(this, columnIndex, value, rowIndex));
   }

   /**
    * Writes straight through the model by column object, without the wrapper used by the
    * index-based overload.
    */
   public final void setValueAt(CustomizableTableColumn column, Object value, int rowIndex) {
      this.model.setValueAt(column, value, rowIndex);
   }

   public void removeAdditionalFilter(TableRowFilter filter) {
      this.additionalFilters.remove(filter);
      this.refreshView();
   }

   /**
    * Reapplies the current settings, which also picks up changes to the additional filters.
    */
   public void refreshView() {
      this.applyView(this.viewSettings);
   }

   public void addAdditionalFilter(TableRowFilter filter) {
      this.additionalFilters.add(filter);
      this.refreshView();
   }

   public int getMouseColumn() {
      return this.mouseColumn;
   }

   public int getMouseRow() {
      return this.mouseRow;
   }

   /**
    * Creates a new empty popup, attaches it to this table through TablePopupMouseAdapter and
    * returns it so items can be added.
    */
   public JPopupMenu addPopup2Table() {
      JPopupMenu popup = new JPopupMenu();
      TablePopupMouseAdapter.addPopup2Table(popup, this);
      return popup;
   }

   public void createDefaultTableViewSettings(TableViewSettings s) {
   }

   /**
    * Called by AWT when clipboard ownership is lost; it only prints a message to standard error.
    */
   public void lostOwnership(Clipboard clipboard, Transferable transferable) {
      System.err.println(strings[0]);
   }

   /**
    * Runs only if the license allows COPY_AS_TEXT for the controller. It builds tab-separated text
    * with a header line of the visible column names in view order, then one line per selected row.
    * The row-number column writes the row's 1-based position within the selection. Other cells use
    * the column's toClipboard result passed through StringUtil.removeBrakes.
    */
   public void copySelectionToClipboard(Controller controller) {
      boolean breakFlag = CustomizableTableColumn.loopBreakFlag;
      if(LicenseType.getLicenseType().isAllowed(LicenseType.COPY_AS_TEXT, controller)) {
         StringBuffer iter = new StringBuffer();
         Object[] selectedRows = this.getSelectedRowsValue();
         CustomizibleTableModel values = (CustomizibleTableModel)this.getModel();
         int row = 0;

         // Here row counts visible columns, not rows, walking the view's column model in display
         // order.
         while(row < this.getColumnCount()) {
            if(row > 0) {
               iter.append("\t");
            }

            // Each visible TableColumn is mapped back to its CustomizableTableColumn by
            // identifier.
            iter.append(values.getColumn(this.getColumnModel().getColumn(row).getIdentifier()).getColumnName());
            ++row;
            if(breakFlag) {
               break;
            }
         }

         int row1 = 0;

         while(row1 < selectedRows.length) {
            Object obj = selectedRows[row1];
            iter.append("\n");
            int column = 0;

            while(column < this.getColumnCount()) {
               if(column > 0) {
                  iter.append("\t");
               }

               CustomizableTableColumn tableColumn = values.getColumn(this.getColumnModel().getColumn(column).getIdentifier());
               cell: {
                  if(tableColumn instanceof EnumerateTableColumn) {
                     // Example: with table rows 7 and 3 selected, this column prints 1 and 2.
                     iter.append(row1 + 1);
                     if(!breakFlag) {
                        break cell;
                     }
                  }

                  String s = tableColumn.toClipboard(tableColumn.getValueAt(obj));
                  // A null from toClipboard leaves the cell empty between its tabs.
                  if(s != null) {
                     iter.append(StringUtil.removeBrakes(s));
                  }
               }

               ++column;
               if(breakFlag) {
                  break;
               }
            }

            ++row1;
            if(breakFlag) {
               break;
            }
         }

         StringUtil.toClipboard(iter.toString());
      }
   }

   /**
    * Package-level static accessors give same-package code the private filter list, the selection
    * model, sort toggling and mouse tracking; the four selectionModel accessors all return the
    * same model.
    */
   static List additionalFiltersOf(CustomizableTable table) {
      return table.additionalFilters;
   }

   static ListSelectionModel selectionModelOf(CustomizableTable table) {
      return table.selectionModel;
   }

   static ListSelectionModel selectionModelFor(CustomizableTable table) {
      return table.selectionModel;
   }

   static ListSelectionModel selectionModelForCopy(CustomizableTable table) {
      return table.selectionModel;
   }

   static ListSelectionModel selectionModelForPaste(CustomizableTable table) {
      return table.selectionModel;
   }

   static void toggleSortOrder(CustomizableTable table, TableColumn column) {
      table.toggleSortOrder(column);
   }

   /**
    * Stores the hovered cell that getMouseRow and getMouseColumn read back.
    */
   static void setMousePosition(CustomizableTable table, int row, int column) {
      table.mouseRow = row;
      table.mouseColumn = column;
   }

   /**
    * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException as its
    * cause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
      }
   }

   /**
    * The loop body runs only once: any length other than one returns the array unchanged.
    */
   private static char[] decodeChars(String value) {
      char[] chars = value.toCharArray();
      int length;
      do {
         length = chars.length;
         if(length != 1) {
            return chars;
         }
      } while(length == 0);

      // a single character gets its own key
      chars[0] = (char)(chars[0] ^ 0x31);
      return chars;
   }

   /**
    * The passed array is modified in place, and the result is interned so equal text shares one
    * String instance.
    */
   private static String decodeString(char[] chars) {
      int i = 0;

      // xor each character with a repeating five-value key
      do {
         int key;
         switch(i % 5) {
         case 0:
            key = 4;
            break;
         case 1:
            key = 95;
            break;
         case 2:
            key = 93;
            break;
         case 3:
            key = 124;
            break;
         default:
            key = 49;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      } while(i < chars.length);

      return (new String(chars)).intern();
   }
}
