/*
 * Action that empties the quick search field by passing null as its text; the controller binds it
 * to the Escape key on that field.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofAbstractAction;

import java.awt.event.ActionEvent;

class ClearSearchAction extends ErrorProofAbstractAction {
   private final QuickSearchLayinController controller;

   ClearSearchAction(QuickSearchLayinController controller) {
      this.controller = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      QuickSearchLayinController.getQuickSearchView(this.controller).getQuickSearchTextField().setText((String)null);
   }
}
