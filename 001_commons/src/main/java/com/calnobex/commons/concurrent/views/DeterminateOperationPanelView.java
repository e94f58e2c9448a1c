package com.calnobex.commons.concurrent.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

/** The view of an operation with a known number of tasks. */
public interface DeterminateOperationPanelView {
   /**
    * The panel that holds all the other components of this view.
    */
   LocalizedPanel getPanel();

   JButton getStopButton();

   JTextArea getResultsTextArea();

   JProgressBar getProgressBar();

   JLabel getTimeLabel();

   JLabel getEstimatedTimeLabel();
}
