/*
 * Debounces typing in the quick search field: each edit restarts a one-shot 250 ms timer, and only
 * once no edit follows for that long does SearchTimerListener apply the text.
 */
package com.calnobex.commons.gui.ctable.filter.quicksearch.controllers;

import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class SearchTextListener implements DocumentListener {
   Timer timer;
   private final QuickSearchLayinController controller;

   SearchTextListener(QuickSearchLayinController controller) {
      this.controller = controller;
      this.timer = new Timer(250, new SearchTimerListener(this));
      this.timer.setRepeats(false);
   }

   private void restartTimer() {
      this.timer.restart();
   }

   public void insertUpdate(DocumentEvent e) {
      // Insertions start a search only when the field reports it is ready; removals and attribute
      // changes always do.
      if (QuickSearchLayinController.getQuickSearchView(this.controller).getQuickSearchTextField().isReadyForSearch()) {
         this.restartTimer();
      }

   }

   public void removeUpdate(DocumentEvent e) {
      this.restartTimer();
   }

   public void changedUpdate(DocumentEvent e) {
      this.restartTimer();
   }

   static QuickSearchLayinController getController(SearchTextListener listener) {
      return listener.controller;
   }
}
