/*
 * A wizard page listing the exporter's columns in a table, each with a check box, plus up and down
 * buttons to reorder them. refreshData copies the exporter's columns into a list and adds one
 * checked row per column. move keeps that list and the table rows in the same order. collectData
 * hands the checked columns back to the exporter in table order. The next page is the template
 * preview.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.export.data.ColumnsExporter;
import com.calnobex.commons.export.data.providers.ExporterProvider;
import com.calnobex.commons.export.util.ExportStringKey;
import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.gui.wizard.views.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The columns of the export, in their order.
 */
public class ExportSelectColumnsPanelController extends WizardPanelController {

	private PanelView panelView;
	/**
	 * Parallel to the table rows: index i holds the column shown in row i, which move and
	 * collectData rely on.
	 */
	private List columns = new ArrayList();

	protected LocalizedPanel createView() {
		panelView = new PanelView();
		// Selection changes go to a separate listener class that is given this controller.
		panelView.columnsTable.getSelectionModel().addListSelectionListener(new ExportColumnsSelectionListener(this));
		panelView.moveUpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				move(-1);
			}
		});
		panelView.moveDownButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				move(1);
			}
		});
		return panelView;
	}

	private ColumnsExporter getExporter() {
		return (ColumnsExporter) ((ExporterProvider) getProvider(ExporterProvider.class)).getExporter();
	}

	/**
	 * Moves the selected row by offset in both the table and the list, then reselects it. Example:
	 * rows A, B, C with B selected; move(-1) gives B, A, C with B selected at row 0.
	 */
	private void move(int offset) {
		int row = panelView.columnsTable.getSelectedRow();
		panelView.model.moveRow(row, row, row + offset);
		// remove returns the column, which is reinserted at the new index so the list keeps
		// matching the table.
		columns.add(row + offset, columns.remove(row));
		panelView.columnsTable.getSelectionModel().setSelectionInterval(row + offset, row + offset);
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() {
		getView();
		// A copy, so reordering here leaves the exporter's list alone until collectData sets a new
		// one.
		columns = new ArrayList(getExporter().getExportColumns());
		// Clears old rows so a repeated visit does not duplicate them; every column starts
		// checked.
		panelView.model.setRowCount(0);
		for (int i = 0; i < columns.size(); i++) {
			panelView.model.addRow(new Object[] { Boolean.TRUE, ((CustomizableTableColumn) columns.get(i)).getColumnName() });
		}
	}

	protected void collectData() {
		List selected = new ArrayList();
		for (int i = 0; i < columns.size(); i++) {
			// Comparing from Boolean.TRUE treats a null cell as unchecked without a separate null
			// test.
			if (Boolean.TRUE.equals(panelView.model.getValueAt(i, 0))) {
				selected.add(columns.get(i));
			}
		}
		getExporter().setExportColumns(selected);
	}

	public Class getNextController() {
		return ExportPreviewTemplatePanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new ExportStringKey("export.columns"));
	}

	static PanelView getPanelView(ExportSelectColumnsPanelController controller) {
		return controller.panelView;
	}

	/** A table of the columns, each with a check box, and buttons to move the selected ones. */
	static class PanelView extends LocalizedPanel {
		/**
		 * Column 0 reports Boolean so the table shows it as a check box, and only that column can
		 * be edited.
		 */
		final DefaultTableModel model = new DefaultTableModel(new Object[] { "", "" }, 0) {
			public Class getColumnClass(int column) {
				return column == 0 ? Boolean.class : String.class;
			}

			public boolean isCellEditable(int row, int column) {
				return column == 0;
			}
		};
		final JTable columnsTable = new JTable(model);
		/**
		 * Labelled with up and down arrow characters.
		 */
		final JButton moveUpButton = new JButton("\u2191");
		final JButton moveDownButton = new JButton("\u2193");

		PanelView() {
			setLayout(new BorderLayout(5, 5));
			add(new JScrollPane(columnsTable), BorderLayout.CENTER);
			LocalizedPanel buttons = new LocalizedPanel(new GridLayout(2, 1, 0, 5));
			buttons.add(moveUpButton);
			buttons.add(moveDownButton);
			add(buttons, BorderLayout.EAST);
			moveUpButton.setEnabled(false);
			moveDownButton.setEnabled(false);
		}

		JTable getColumnsTable() {
			return columnsTable;
		}

		JButton getMoveUpButton() {
			return moveUpButton;
		}

		JButton getMoveDownButton() {
			return moveDownButton;
		}
	}
}
