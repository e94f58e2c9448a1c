/*
 * Menu action that picks one column and one filter operation for quick search: it updates the
 * field's placeholder, records the choice in the controller and applies it to the row filter in
 * that order.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;
import com.calnobex.commons.gui.ctable.filter.quicksearch.views.SearchField;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FilterOperationAction extends AbstractAction {
   private final Operation operation;
   private final CustomizableTableColumn column;
   private final QuickSearchLayinController controller;

   public FilterOperationAction(QuickSearchLayinController controller, Operation operation, CustomizableTableColumn column) {
      // The operation's description becomes the text of the menu item that holds this action.
      super(operation.getDescription());
      this.controller = controller;
      this.operation = operation;
      this.column = column;
   }

   public void actionPerformed(ActionEvent e) {
      boolean flag = QuickSearchLayinController.controlFlag;
      // A null column means all columns, so the placeholder falls back to the field's default text
      // beside the operation description.
      QuickSearchLayinController.getQuickSearchView(this.controller).getQuickSearchTextField().setPlaceholderText(this.column != null ? this.column.getColumnName() : SearchField.getDefaultPlaceholderText(), this.operation.getDescription());
      // Stored so that the next rebuild of the popup shows this column and operation in bold.
      QuickSearchLayinController.setSelectedColumn(this.controller, this.column);
      QuickSearchLayinController.setSelectedOperation(this.controller, this.operation);
      // The row filter exists only after the controller's refreshData has run.
      QuickSearchLayinController.getRowFilter(this.controller).setFilter(this.column, this.operation);
      if (Controller.controlCounter != 0) {
         QuickSearchLayinController.controlFlag = !flag;
      }

   }
}
