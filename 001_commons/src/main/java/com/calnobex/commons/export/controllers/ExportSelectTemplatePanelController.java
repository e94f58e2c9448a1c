/*
 * The first wizard page. It lists the wizard's export templates, selects the wizard's current one
 * and opens an edit dialog for the selected template from a "..." button. collectData stores the
 * selection as the wizard's template and keeps the earlier choice when nothing is selected. The
 * next page chooses the columns.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.export.util.ExportStringKey;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.gui.wizard.views.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;
import com.calnobex.linkexchange.data.ExportTemplate;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The first page of the export wizard: the template, which can be edited.
 */
public class ExportSelectTemplatePanelController extends WizardPanelController {

	private final JList templatesList = new JList();

	protected LocalizedPanel createView() {
		LocalizedPanel view = new LocalizedPanel(new BorderLayout(5, 5));
		view.add(new JScrollPane(templatesList), BorderLayout.CENTER);
		JButton editButton = new JButton("...");
		editButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editTemplate();
			}
		});
		view.add(editButton, BorderLayout.EAST);
		return view;
	}

	/**
	 * The page's window controller is cast to the export wizard, so this page works only inside
	 * it.
	 */
	private ExportWizardDialogController getWizard() {
		return (ExportWizardDialogController) getWindowController();
	}

	private void editTemplate() {
		ExportTemplate template = (ExportTemplate) templatesList.getSelectedValue();
		// With no selection the button does nothing.
		if (template != null) {
			try {
				EditExportTemplateDialogController dialog = (EditExportTemplateDialogController) createDialog(EditExportTemplateDialogController.class);
				dialog.setExportTemplate(template);
				// null means there is no error to show, so the dialog opens on the plain template
				// text.
				dialog.show(null);
			} catch (InitControllerException e) {
				handleException(e);
			}
		}
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() {
		getView();
		// The list is rebuilt from the wizard on every refresh, then the stored choice is selected
		// and scrolled into view.
		templatesList.setListData(getWizard().getExportTemplates().toArray());
		templatesList.setSelectedValue(getWizard().getSelectedExportTemplate(), true);
	}

	protected void collectData() {
		if (templatesList.getSelectedValue() != null) {
			getWizard().setSelectedExportTemplate((ExportTemplate) templatesList.getSelectedValue());
		}
	}

	public Class getNextController() {
		return ExportSelectColumnsPanelController.class;
	}

	protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
		return new BundleWizardInfoHeaderViewStringKeySet(this, new ExportStringKey("export.template"));
	}
}
