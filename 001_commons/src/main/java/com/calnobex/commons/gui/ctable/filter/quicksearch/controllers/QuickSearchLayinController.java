/*
 * Drives a quick search box over a customizable table. createLayinView builds the search panel and
 * wires its text field to a debounced SearchTextListener and an Escape-key ClearSearchAction;
 * refreshData then attaches a QuickSearchTableRowFilter to the table and a listener that rebuilds
 * the column popup on every opening. The controller holds the selected column and operation, which
 * FilterOperationAction changes through the static accessors and populateMenu reads to mark the
 * current choice in bold. refreshData dereferences quickSearchView, so createLayinView must have
 * run first.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.LayinController;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.data.field.URLValueField;
import com.calnobex.commons.data.field.URLValueField.URLType;
import com.calnobex.commons.gui.FieldTableColumn;
import com.calnobex.commons.gui.ctable.CustomizableTable;
import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.ctable.CustomizableTableInfoProvider;
import com.calnobex.commons.gui.ctable.CustomizibleTableModel;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;
import com.calnobex.commons.gui.ctable.filter.quicksearch.util.QuickSearchTableRowFilter;
import com.calnobex.commons.gui.ctable.filter.quicksearch.views.QuickSearchPanelView;
import com.calnobex.commons.gui.ctable.viewsets.controllers.AvailableColumnsFilter;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.views.LayinView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

public class QuickSearchLayinController extends LayinController {
   /**
    * Set by createLayinView; the helper actions and listeners reach it through getQuickSearchView.
    */
   private QuickSearchPanelView quickSearchView;
   /**
    * Null until refreshData runs; the actions and the timer listener push column, operation and
    * search text into it.
    */
   private QuickSearchTableRowFilter rowFilter;
   /**
    * Null means search across all columns, matching the first entry of the popup.
    */
   private CustomizableTableColumn selectedColumn = null;
   /**
    * Starts as contains-text, which also supplies the initial placeholder and the row filter's
    * first operation.
    */
   private Operation selectedOperation = Operation.TO_STRING_CONTAINS_OPERATION;
   /**
    * Provider classes resolved by name on first use in refreshData and reused afterwards.
    */
   static Class tableInfoProviderClass;
   static Class columnsFilterClass;
   // Shared flag that cuts loops short and is toggled by the filter actions
   public static boolean controlFlag;
   private static final String[] strings;

   // The strings are stored XOR-encoded and decoded once when the class is loaded
   static {
      String[] encoded = new String[]{"", "", ""};
      String[] decoded = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
               case 0:
                  key = 92;
                  break;
               case 1:
                  key = 40;
                  break;
               case 2:
                  key = 10;
                  break;
               case 3:
                  key = 123;
                  break;
               default:
                  key = 51;
                  break;
            }
            chars[i] = (char)(chars[i] ^ key);
         }
         decoded[n] = new String(chars).intern();
      }
      strings = decoded;
   }

   protected void initController() throws Exception {
   }

   private void populateMenu(CustomizibleTableModel tableModel, AvailableColumnsFilter columnFilter, JPopupMenu menu) {
      boolean flag = QuickSearchLayinController.controlFlag;
      // Cleared first because this runs on every opening; without it entries would pile up.
      menu.removeAll();
      // First entry: all columns, offering only the contains-text operation.
      this.addColumnItems(menu, (CustomizableTableColumn)null, Arrays.asList(Operation.TO_STRING_CONTAINS_OPERATION));
      menu.addSeparator();
      int i = 0;

      while(i < tableModel.getColumnCount()) {
         CustomizableTableColumn column = tableModel.getColumn(i);
         if (columnFilter == null || columnFilter.acceptAvailableColumn(column)) {
            // Only FieldTableColumn columns carry a value type, so other columns never get a
            // submenu.
            if (column instanceof FieldTableColumn) {
               FieldTableColumn fieldColumn = (FieldTableColumn)column;
               List availableOperations = this.operationsFor(fieldColumn.getType());
               // Columns whose type yields no usable operation, such as any type other than string
               // or URL, are left out.
               if (!availableOperations.isEmpty()) {
                  this.addColumnItems(menu, column, availableOperations);
               }
            }
         }

         ++i;
         if (flag) {
            return;
         }
      }

   }

   /**
    * Returns the operations a column type offers to quick search: an empty list for types other
    * than string and URL, otherwise the type's operations minus the URL home-page operation.
    */
   private List operationsFor(TypeValueField.Type type) {
      boolean flag = QuickSearchLayinController.controlFlag;
      List operations = Collections.EMPTY_LIST;
      if (type != StringValueField.STRING_TYPE && type != URLValueField.URL_TYPE) {
         return operations;
      } else {
         operations = new ArrayList();
         Operation[] availableOperations = type.getAvailableOperations();
         int i = 0;

         while(i < availableOperations.length) {
            Operation operation = availableOperations[i];
            if (operation != URLType.HOME_PAGE_OPERATION) {
               operations.add(operation);
            }

            ++i;
            if (flag) {
               break;
            }
         }

         return flag ? Collections.EMPTY_LIST : operations;
      }
   }

   private void addColumnItems(JPopupMenu popup, CustomizableTableColumn column, List availableOperations) {
      boolean flag = QuickSearchLayinController.controlFlag;
      ColumnMenu menu = new ColumnMenu(column);
      // Identity comparison, so with no column selected the all-columns submenu is the bold one.
      if (this.selectedColumn == column) {
         UiUtil.setBold(menu);
      }

      Iterator iterator = availableOperations.iterator();

      while(iterator.hasNext()) {
         Operation operation = (Operation)iterator.next();
         OperationMenuItem operationItem = new OperationMenuItem(this, column, operation);
         // Only the exact selected pair is bolded, not the same operation under another column.
         if (this.selectedColumn == column && this.selectedOperation == operation) {
            UiUtil.setBold(operationItem);
         }

         menu.add(operationItem);
         if (flag) {
            break;
         }
      }

      popup.add(menu);
   }

   /**
    * Looks up the table through its provider, adds a new row filter seeded with the current
    * operation and hooks the popup refresh listener. Each call adds another filter and another
    * listener; none are removed here.
    */
   protected void refreshData() throws Exception {
      boolean flag = QuickSearchLayinController.controlFlag;
      // The class is loaded from its name once and cached in the static field, so later calls skip
      // the lookup.
      CustomizableTableInfoProvider tableProvider = (CustomizableTableInfoProvider)this.getProvider(tableInfoProviderClass == null ? (tableInfoProviderClass = loadClass(strings[1])) : tableInfoProviderClass);
      CustomizableTable customizableTable = tableProvider.getCustomizableTable();
      this.rowFilter = new QuickSearchTableRowFilter(customizableTable, this.selectedOperation);
      customizableTable.addAdditionalFilter(this.rowFilter);
      CustomizibleTableModel tableModel = (CustomizibleTableModel)customizableTable.getModel();
      AvailableColumnsFilter columnFilter = (AvailableColumnsFilter)this.getProvider(columnsFilterClass == null ? (columnsFilterClass = loadClass(strings[2])) : columnsFilterClass);
      JPopupMenu menu = this.quickSearchView.getQuickSearchPopupMenu();
      // The menu is not filled here; PopupMenuRefreshListener fills it on each opening.
      menu.addPopupMenuListener(new PopupMenuRefreshListener(this, tableModel, columnFilter, menu));
      if (flag) {
         ++Controller.controlCounter;
      }

   }

   protected LayinView createLayinView() {
      // The panel starts with the selected operation's description, contains-text by default.
      this.quickSearchView = new QuickSearchPanelView(this.selectedOperation.getDescription());
      Document document = this.quickSearchView.getQuickSearchTextField().getDocument();
      // Every edit of the field goes through SearchTextListener's debounce timer.
      document.addDocumentListener(new SearchTextListener(this));
      ClearSearchAction clearSearchAction = new ClearSearchAction(this);
      // Key code 27 with no modifiers is Escape, which clears the field.
      UiUtil.addHotKey(this.quickSearchView.getQuickSearchTextField(), clearSearchAction, KeyStroke.getKeyStroke(27, 0), strings[0], 1);
      return this.quickSearchView;
   }

   /**
    * Resolves a class by name for the provider lookups; a missing class becomes a
    * NoClassDefFoundError whose cause is the original ClassNotFoundException.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException exception) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(exception);
      }
   }

   /**
    * These static accessors let the helper classes in this package reach the controller's private
    * state.
    */
   static void populateMenuFor(QuickSearchLayinController controller, CustomizibleTableModel tableModel, AvailableColumnsFilter columnFilter, JPopupMenu menu) {
      controller.populateMenu(tableModel, columnFilter, menu);
   }

   static QuickSearchPanelView getQuickSearchView(QuickSearchLayinController controller) {
      return controller.quickSearchView;
   }

   static QuickSearchTableRowFilter getRowFilter(QuickSearchLayinController controller) {
      return controller.rowFilter;
   }

   static CustomizableTableColumn setSelectedColumn(QuickSearchLayinController controller, CustomizableTableColumn column) {
      controller.selectedColumn = column;
      return column;
   }

   static Operation setSelectedOperation(QuickSearchLayinController controller, Operation operation) {
      controller.selectedOperation = operation;
      return operation;
   }
}
