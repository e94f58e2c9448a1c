/*
 * Rebuilds the quick search popup each time it is about to open, so its entries follow the table
 * model's current columns and the current selection is shown in bold.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.gui.ctable.CustomizibleTableModel;
import com.calnobex.commons.gui.ctable.viewsets.controllers.AvailableColumnsFilter;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuRefreshListener implements PopupMenuListener {
   private final CustomizibleTableModel tableModel;
   private final AvailableColumnsFilter columnFilter;
   private final JPopupMenu menu;
   private final QuickSearchLayinController controller;

   PopupMenuRefreshListener(QuickSearchLayinController controller, CustomizibleTableModel tableModel, AvailableColumnsFilter columnFilter, JPopupMenu menu) {
      this.controller = controller;
      this.tableModel = tableModel;
      this.columnFilter = columnFilter;
      this.menu = menu;
   }

   /**
    * Cancelling or closing the menu needs no work, since the next opening rebuilds it anyway.
    */
   public void popupMenuCanceled(PopupMenuEvent e) {
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      // Delegates to the controller, which clears the menu before refilling it.
      QuickSearchLayinController.populateMenuFor(this.controller, this.tableModel, this.columnFilter, this.menu);
   }
}
