/*
 * Provides an export-template preview tab: the code panel shows the text of the template supplied
 * by ExportTemplateInfoProvider, and generateLinksPage renders a given template over at most five
 * records of the project. refreshData chooses those records before delegating to the superclass
 * refresh. getCodePanelText caches the template object that setCodePanelText later edits, so the
 * getter must run before the setter. Provider classes are resolved by name on first use and cached
 * in static fields.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.application.util.RecordListPanelInfoProvider;
import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.dynatags.controllers.PlainTextTemplateTabController;
import com.calnobex.commons.dynatags.data.TagsModel;
import com.calnobex.commons.export.data.ExportReportData;
import com.calnobex.commons.export.data.Exporter;
import com.calnobex.commons.export.data.providers.ExporterProvider;
import com.calnobex.linkexchange.data.ExportTemplate;
import com.calnobex.linkexchange.data.providers.ExportTemplateInfoProvider;

import java.io.IOException;
import java.util.List;

public class ExportPreviewTemplatePanelController extends PlainTextTemplateTabController {
	private ExportTemplate exportTemplate;
	private List previewRecords;
	static Class recordProviderClass;
	static Class exporterProviderClass;
	static Class templateProviderClass;
	/**
	 * Decoded once at class load; each entry names a provider class for a lazy lookup.
	 */
	private static final String[] STRINGS = {decode(""), decode(""), decode("")};

	public ExportPreviewTemplatePanelController() {
		super(1, false, false, false, false);
	}

	public TagsModel getTagsModel() {
		return null;
	}

	protected void refreshData() {
		List list = ((RecordListPanelInfoProvider) this.getProvider(recordProviderClass == null
				? (recordProviderClass = classForName(STRINGS[2]))
				: recordProviderClass)).getAllInProject(false);
		// A project with 12 records previews indexes 0 to 4; subList returns a view backed by the
		// provider's list.
		if (list.size() > 5)
		{
			list = list.subList(0, 5);
		}
        previewRecords = list;
        super.refreshData();
	}

	protected String generateLinksPage(String template) throws IOException, TagException, InterruptedException {
		Exporter exporter = ((ExporterProvider) this.getProvider(exporterProviderClass == null
				? (exporterProviderClass = classForName(STRINGS[0]))
				: exporterProviderClass)).getExporter();
		ExportReportData reportData = exporter.getExportReportData();
		reportData.setRecords(previewRecords);
		// Records are set before reset, and both happen before generate, on every render.
		reportData.reset(this);
		String report = exporter.generate(template);
		return report;
	}

	protected String getCodePanelText() {
		ExportTemplateInfoProvider infoProvider = (ExportTemplateInfoProvider) this.getProvider(templateProviderClass == null
				? (templateProviderClass = classForName(STRINGS[1]))
				: templateProviderClass);
		// Cached so setCodePanelText writes into this same template object.
		this.exportTemplate = infoProvider.getExportTemplate();
		return this.exportTemplate.getTemplate();
	}

	protected void setCodePanelText(String text) {
		this.exportTemplate.setTemplate(text);
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Wraps the checked exception in NoClassDefFoundError, keeping it as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// Strings are kept masked; this restores them.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		// The key cycles through 66, 13, 56, 29 and 72 by index modulo 5.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 66;
					break;
				case 1:
					key = 13;
					break;
				case 2:
					key = 56;
					break;
				case 3:
					key = 29;
					break;
				default:
					key = 72;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
