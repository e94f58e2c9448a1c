/*
 * Popup menu item whose text and click behaviour come entirely from a FilterOperationAction for
 * one column and one operation; a null column means all columns.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.ctable.filter.operations.Operation;

import javax.swing.JMenuItem;

class OperationMenuItem extends JMenuItem {
   private final QuickSearchLayinController controller;

   public OperationMenuItem(QuickSearchLayinController controller, CustomizableTableColumn column, Operation operation) {
      super(new FilterOperationAction(controller, operation, column));
      this.controller = controller;
   }
}
