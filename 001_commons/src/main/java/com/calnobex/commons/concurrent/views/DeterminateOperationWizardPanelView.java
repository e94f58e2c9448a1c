package com.calnobex.commons.concurrent.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.GridLayout;

/** The wizard page that holds an operation panel (laid in with the constraints it is given). */
public class DeterminateOperationWizardPanelView extends LocalizedPanel {
   public DeterminateOperationWizardPanelView() {
      // One cell, so the single child fills the whole page.
      super(new GridLayout(1, 1));
   }
}
