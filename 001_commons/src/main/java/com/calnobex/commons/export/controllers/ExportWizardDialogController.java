/*
 * The export wizard dialog, which starts at the template page. On its first refresh it builds four
 * templates, TXT, HTML, SQL and XML. Each one's text is the header written by the exporter's
 * settings object for that format. As ExportTemplateInfoProvider it returns the selected template.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.export.data.Exporter;
import com.calnobex.commons.export.data.providers.ExporterProvider;
import com.calnobex.commons.export.util.ExportStringKey;
import com.calnobex.commons.gui.wizard.controllers.WizardDialogController;
import com.calnobex.commons.util.TabbedStringBuffer;
import com.calnobex.linkexchange.data.ExportTemplate;
import com.calnobex.linkexchange.data.providers.ExportTemplateInfoProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The export wizard: choose a template, the columns, look at a preview, choose the records and the file.
 * The exporter and the records come from the controller that opens it.
 */
public class ExportWizardDialogController extends WizardDialogController implements ExportTemplateInfoProvider {

	private final List exportTemplates = new ArrayList();
	private ExportTemplate selectedExportTemplate;

	public ExportWizardDialogController() {
		super(ExportSelectTemplatePanelController.class, new ExportStringKey("export.title"));
	}

	protected void refreshData() throws Exception {
		// Templates are built only once, so later refreshes keep the list, the selection and any
		// edits made to the templates.
		if (exportTemplates.isEmpty()) {
			Exporter exporter = ((ExporterProvider) getProvider(ExporterProvider.class)).getExporter();
			// Each format writes its header into its own fresh buffer, which becomes that
			// template's starting text.
			TabbedStringBuffer txt = new TabbedStringBuffer(0);
			exporter.getExportTxtSettings("\t").writeHeader(txt);
			TabbedStringBuffer html = new TabbedStringBuffer(0);
			exporter.getExportHtmlSettings("UTF-8").writeHeader(html);
			TabbedStringBuffer sql = new TabbedStringBuffer(0);
			exporter.getExportSQLSettings("records", "UTF-8").writeHeader(sql);
			TabbedStringBuffer xml = new TabbedStringBuffer(0);
			exporter.getExportXMLSettings("UTF-8").writeHeader(xml);
			exportTemplates.add(new ExportTemplate("TXT", "export.txt", txt.toString()));
			exportTemplates.add(new ExportTemplate("HTML", "export.html", html.toString()));
			exportTemplates.add(new ExportTemplate("SQL", "export.sql", sql.toString()));
			exportTemplates.add(new ExportTemplate("XML", "export.xml", xml.toString()));
			// TXT, the first template, is preselected so the template page starts with a
			// selection.
			selectedExportTemplate = (ExportTemplate) exportTemplates.get(0);
		}
	}

	public List getExportTemplates() {
		return exportTemplates;
	}

	public ExportTemplate getSelectedExportTemplate() {
		return selectedExportTemplate;
	}

	public void setSelectedExportTemplate(ExportTemplate exportTemplate) {
		selectedExportTemplate = exportTemplate;
	}

	/**
	 * The provider method, returning the same template as getSelectedExportTemplate.
	 */
	public ExportTemplate getExportTemplate() {
		return selectedExportTemplate;
	}
}
