/*
 * Timer callback that hands the field's trimmed text to the controller's row filter, so filtering
 * runs once per pause in typing rather than on each keystroke.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.util.StringUtil;

import java.awt.event.ActionEvent;

class SearchTimerListener extends ErrorProofActionListener {
   private final SearchTextListener textListener;

   SearchTimerListener(SearchTextListener textListener) {
      this.textListener = textListener;
   }

   public void actionPerformedProofed(ActionEvent e) {
      // Reaches the controller through the text listener, which holds it.
      String query = StringUtil.trim(QuickSearchLayinController.getQuickSearchView(SearchTextListener.getController(this.textListener)).getQuickSearchTextField().getText());
      QuickSearchLayinController.getRowFilter(SearchTextListener.getController(this.textListener)).setSearchString(query);
   }
}
