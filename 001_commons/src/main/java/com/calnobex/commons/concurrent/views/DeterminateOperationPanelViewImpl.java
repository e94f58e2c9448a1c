/*
 * Swing panel that implements the determinate operation view. A progress bar sits on top and a
 * read-only results log in a scroll pane fills the center. The bottom row holds localized captions
 * for elapsed and estimated time, their value labels and the stop button. The getters return the
 * live components, so a controller fills them in and listens to the button; the view itself sets
 * no values and handles no events.
 */
package com.calnobex.commons.concurrent.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Progress bar, elapsed and estimated time, the results log and a stop button. */
public class DeterminateOperationPanelViewImpl extends LocalizedPanel implements DeterminateOperationPanelView {
   private final JProgressBar progressBar = new JProgressBar();
   private final JTextArea resultsTextArea = new JTextArea();
   private final JLabel timeLabel = new JLabel();
   private final JLabel estimatedTimeLabel = new JLabel();
   /**
    * The button caption comes from a localized string key, unlike the value labels, which start
    * empty for the controller to fill.
    */
   private final LocalizedButton stopButton = new LocalizedButton(new CommonsStringKey("DeterminateOperationPanelView.stop"));

   public DeterminateOperationPanelViewImpl() {
      super(new BorderLayout(5, 5));
      this.setBorder(EMPTY_PANEL_BORDER);
      this.resultsTextArea.setEditable(false);
      this.add(this.progressBar, BorderLayout.NORTH);
      this.add(new JScrollPane(this.resultsTextArea), BorderLayout.CENTER);
      // FlowLayout.LEFT keeps the captions, values and button packed from the left in the order
      // they are added.
      LocalizedPanel bottom = new LocalizedPanel(new FlowLayout(FlowLayout.LEFT));
      bottom.add(new LocalizedLabel(new CommonsStringKey("DeterminateOperationPanelView.time")));
      bottom.add(this.timeLabel);
      bottom.add(new LocalizedLabel(new CommonsStringKey("DeterminateOperationPanelView.estimatedTime")));
      bottom.add(this.estimatedTimeLabel);
      bottom.add(this.stopButton);
      this.add(bottom, BorderLayout.SOUTH);
   }

   public LocalizedPanel getPanel() {
      return this;
   }

   public JButton getStopButton() {
      return this.stopButton;
   }

   public JTextArea getResultsTextArea() {
      return this.resultsTextArea;
   }

   public JProgressBar getProgressBar() {
      return this.progressBar;
   }

   public JLabel getTimeLabel() {
      return this.timeLabel;
   }

   public JLabel getEstimatedTimeLabel() {
      return this.estimatedTimeLabel;
   }
}
