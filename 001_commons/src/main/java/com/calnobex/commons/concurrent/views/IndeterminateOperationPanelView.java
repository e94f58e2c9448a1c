/*
 * Panel for an operation of unknown length: an indeterminate progress bar fills the center and a
 * localized stop button sits at the right edge.
 */
package com.calnobex.commons.concurrent.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JProgressBar;

/** A running progress bar and a stop button. */
public class IndeterminateOperationPanelView extends LocalizedPanel {
   private final LocalizedButton stopButton = new LocalizedButton(new CommonsStringKey("IndeterminateOperationPanelView.stop"));

   public IndeterminateOperationPanelView() {
      super(new BorderLayout(5, 5));
      this.setBorder(EMPTY_PANEL_BORDER);
      // The bar stays local because indeterminate mode needs no updates; only the stop button is
      // exposed for a controller to listen to.
      JProgressBar progressBar = new JProgressBar();
      progressBar.setIndeterminate(true);
      this.add(progressBar, BorderLayout.CENTER);
      this.add(this.stopButton, BorderLayout.EAST);
   }

   public JButton getStopButton() {
      return this.stopButton;
   }
}
