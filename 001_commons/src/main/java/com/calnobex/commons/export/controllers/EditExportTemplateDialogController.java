/*
 * Edits one ExportTemplate's text in a text area with an error label below it. setExportTemplate
 * must come before show(error), which reads the template. show fills the area, shows the error
 * message if there is one and puts the caret at the error position. collectData writes the edited
 * text back into the same template.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.controllers.OkCancelDialogController;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.export.util.ExportStringKey;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.linkexchange.data.ExportTemplate;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits the text of an export template; after a failed export it shows the error at its place.
 */
public class EditExportTemplateDialogController extends OkCancelDialogController {

	private TemplatePanelController panel;
	private ExportTemplate exportTemplate;

	public EditExportTemplateDialogController() {
		super(new ExportStringKey("export.editTemplate"), true);
	}

	protected void initController() throws Exception {
		panel = (TemplatePanelController) setContentPane(TemplatePanelController.class);
	}

	protected void refreshData() {
	}

	public void setExportTemplate(ExportTemplate exportTemplate) {
		this.exportTemplate = exportTemplate;
	}

	/** Shows the template; a template error, when there is one, is shown and its place selected. */
	public void show(TagException error) {
		panel.getView();
		panel.textArea.setText(exportTemplate.getTemplate());
		panel.errorLabel.setText(error == null ? "" : error.getMessage());
		// A negative position means the error has no place, so the caret is left where it is.
		if (error != null && error.getPosition() >= 0) {
			// Clamped to the document length, since setCaretPosition rejects positions past the
			// end; an error at 120 in a 100-character template puts the caret at 100.
			panel.textArea.setCaretPosition(Math.min(error.getPosition(), panel.textArea.getDocument().getLength()));
		}
		show();
	}

	protected void collectData() {
		exportTemplate.setTemplate(panel.textArea.getText());
	}

	public static class TemplatePanelController extends PanelController {
		/**
		 * Package-visible so the dialog reads and writes them directly; 20 rows by 60 columns set
		 * the area's preferred size.
		 */
		final JTextArea textArea = new JTextArea(20, 60);
		final JLabel errorLabel = new JLabel();

		protected LocalizedPanel createView() {
			LocalizedPanel view = new LocalizedPanel(new BorderLayout(5, 5));
			view.add(new JScrollPane(textArea), BorderLayout.CENTER);
			view.add(errorLabel, BorderLayout.SOUTH);
			return view;
		}

		protected void initController() {
		}

		protected void refreshData() {
		}
	}
}
