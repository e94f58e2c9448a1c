/*
 * Keeps the move-up and move-down buttons of the export columns panel in step with the columns
 * table selection. Each selection change re-reads the selected rows from the panel view; with no
 * selection both buttons are disabled, and otherwise each button is enabled only if the selected
 * block can still move in that direction.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofListSelectionListener;

import java.util.Arrays;

import javax.swing.event.ListSelectionEvent;

class ExportColumnsSelectionListener extends ErrorProofListSelectionListener
    {
        private final ExportSelectColumnsPanelController panelController;

        ExportColumnsSelectionListener(ExportSelectColumnsPanelController panelController) {
            this.panelController = panelController;
        }

        public void valueChangedProofed(ListSelectionEvent listSelectionEvent)
        {
            // The selected rows are read from the table on every event rather than from the event,
            // so the buttons follow the table's current selection.
            int[] rows = ExportSelectColumnsPanelController.getPanelView(panelController).getColumnsTable().getSelectedRows();

            if(rows.length == 0)
            {
                ExportSelectColumnsPanelController.getPanelView(panelController).getMoveUpButton().setEnabled(false);
                ExportSelectColumnsPanelController.getPanelView(panelController).getMoveDownButton().setEnabled(false);
            }
            else
            {
                // The selected rows are sorted so the first entry is the topmost and the last is
                // the bottommost: with rows {3, 1} in a 4-row table, sorting gives {1, 3}, so move
                // up is enabled (1 > 0) and move down is disabled (3 is not below 4 - 1).
                Arrays.sort(rows);

                // update move up button
                ExportSelectColumnsPanelController.getPanelView(panelController).getMoveUpButton().setEnabled(rows[0] > 0);

                // update move down button
                ExportSelectColumnsPanelController.getPanelView(panelController).getMoveDownButton().setEnabled(rows[rows.length - 1] < ExportSelectColumnsPanelController.getPanelView(panelController).getColumnsTable().getRowCount() - 1);
            }
        }
    }
