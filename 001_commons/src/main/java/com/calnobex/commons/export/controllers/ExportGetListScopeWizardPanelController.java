/*
 * Runs the wizard step where the user picks which records to export (selected records, all in
 * project or all in table), renders the chosen export template over them and asks where to save
 * the result. refreshData enables the scope radio buttons from the list sizes the record provider
 * reports and preselects one. checkProperlyFilled resolves the chosen list, stores the rendered
 * text in generatedReport and the save path in exportTemplate, and throws
 * NotProperlyFilledFieldException to keep the wizard on this step. collectData reads both fields,
 * so it must run only after a successful check. Provider and dialog classes are looked up by name
 * on first use and cached in static fields.
 */
package com.calnobex.commons.export.controllers;

import com.calnobex.commons.application.util.RecordListPanelInfoProvider;
import com.calnobex.commons.application.views.GetListScopePanelView;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.export.data.ExportReportData;
import com.calnobex.commons.export.data.Exporter;
import com.calnobex.commons.export.data.providers.ExporterProvider;
import com.calnobex.commons.export.util.ExportStringKey;
import com.calnobex.commons.gui.locale.LocalizedOptionPane;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.gui.wizard.views.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.linkexchange.data.ExportTemplate;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

/**
 * Controller for panel to choose list from which export will be processed
 *
 */
public class ExportGetListScopeWizardPanelController extends WizardPanelController {

	/**
	 * Created by createView; refreshData and checkProperlyFilled read its buttons, so createView
	 * must run before either.
	 */
	private GetListScopePanelView scopeView;
	
	/**
	 * Fetched from the wizard dialog during the check; its file path is overwritten with the
	 * location the user approves.
	 */
	private ExportTemplate exportTemplate;
	/**
	 * Report text rendered during the check and written to disk by collectData.
	 */
	private String generatedReport;

	/**
	 * Static caches filled lazily through classForName with names from STRINGS, so each class is
	 * resolved at most once unless two threads race on the first lookup.
	 */
	static Class recordProviderClass;
	/**
	 * When true, checkProperlyFilled skips its AssertionError if no scope button is selected.
	 */
	static final boolean assertionsDisabled;
	static Class assertionStatusClass;
	static Class editDialogClass;
	static Class exporterProviderClass;

	/**
	 * Each entry is passed through prepare and then decode once, at class load; the methods below
	 * use them by index.
	 */
	private static final String[] STRINGS = {decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare(""))};

	static {
		// desiredAssertionStatus reports whether assertions would be enabled for the named class
		// if it were initialized now.
		assertionsDisabled = !(assertionStatusClass == null
				? (assertionStatusClass = classForName(decode(prepare(""))))
				: assertionStatusClass).desiredAssertionStatus();
	}
	
    protected void initController() throws Exception {
        // Empty default implementation
    }

    protected LocalizedPanel createView() {
        scopeView = new GetListScopePanelView();
        return scopeView;
    }
    
    protected void refreshData() {
    	RecordListPanelInfoProvider infoProvider = (RecordListPanelInfoProvider) getProvider(recordProviderClass == null
    			? (recordProviderClass = classForName(STRINGS[9]))
    			: recordProviderClass);
    	final List selectedRecords = infoProvider.getSelectedRecords(false);
    	final List allInProject = infoProvider.getAllInProject(false);
    	final List allInTable = infoProvider.getAllInTable(false);
    	
    	// Selecting from the selection makes sense only when at least one record is selected.
    	scopeView.getSelectedRecordsButton().setEnabled(selectedRecords.size() != 0);
    	scopeView.getSelectedRecordsLabel().setReallyEnabled(selectedRecords.size() != 0);
    	
    	// The project option is offered only when it differs in size from the whole table; with 10
    	// records in the project and 10 in the table it is disabled, because all-in-table gives
    	// the same list.
    	scopeView.getAllInProjectButton().setEnabled(allInProject.size() != allInTable.size());
    	scopeView.getAllInProjectLabel().setReallyEnabled(allInProject.size() != allInTable.size());
    	
    	JRadioButton button;
    	// Preference order is all in project, then selected records, then all in table, which this
    	// method never disables and so serves as the fallback.
    	if (scopeView.getAllInProjectButton().isEnabled()) {
    		button = scopeView.getAllInProjectButton();
    		button.setSelected(true);
    		button.requestFocus();
    		return;
    	}
    	
    	if (scopeView.getSelectedRecordsButton().isEnabled()) {
    		button = scopeView.getSelectedRecordsButton();
    	}
    	
    	else
    	{
    		button = scopeView.getAllInTableButton();
    	}
    	button.setSelected(true);
    	button.requestFocus();
    }


    protected void checkProperlyFilled()
            throws NotProperlyFilledFieldException {
    	final RecordListPanelInfoProvider infoProvider = (RecordListPanelInfoProvider) getProvider(recordProviderClass == null
    			? (recordProviderClass = classForName(STRINGS[9]))
    			: recordProviderClass);
    	
    	List resultList = null;
    	
    	if (scopeView.getSelectedRecordsButton().isSelected()) {
    		resultList = infoProvider.getSelectedRecords(false);
    	} else if (scopeView.getAllInProjectButton().isSelected()) {
    		resultList = infoProvider.getAllInProject(false);
    	} else if (scopeView.getAllInTableButton().isSelected()) {
    		resultList = infoProvider.getAllInTable(false);
    	} else if (!assertionsDisabled) {
    		throw new AssertionError();
    	}
    
    	// The cast requires this panel to run inside an ExportWizardDialogController.
    	exportTemplate = ((ExportWizardDialogController) getWindowController()).getSelectedExportTemplate();
    	
        String fullPath;
		try {
			// A TagException means the template could not be rendered; the template editor opens
			// on that error and the step is refused, so the user stays here.
			generatedReport = generateReport(resultList);
		} catch (TagException e) {
			try {
                EditExportTemplateDialogController dialog = (EditExportTemplateDialogController) createDialog(editDialogClass == null
                		? (editDialogClass = classForName(STRINGS[10]))
                		: editDialogClass);
                dialog.setExportTemplate(exportTemplate);
                dialog.show(e);
                // Thrown inside the inner try, but that catch handles only
                // InitControllerException, so this exception reaches the caller.
                throw new NotProperlyFilledFieldException(null, null);
			} catch (InitControllerException exc) {
				handleException(exc);
				throw new NotProperlyFilledFieldException(null, null);
			}
		} catch (IOException e) {
			handleException(e);
			throw new NotProperlyFilledFieldException(null, null);
		} catch (InterruptedException e) {
			throw new NotProperlyFilledFieldException(null, null);
		}
		fullPath = exportTemplate.getFile();
        
        JFileChooser fileChooser = new JFileChooser();    	
    	// Seeding the chooser with the template's stored path suggests the last export location.
    	fileChooser.setSelectedFile(new File(fullPath));
    	
    	if (fileChooser.showSaveDialog(scopeView) == JFileChooser.APPROVE_OPTION) {
    		File file = fileChooser.getSelectedFile();
    		// An existing file is replaced only after confirmation; the dialog offers OK/Cancel,
    		// and in Swing OK_OPTION and YES_OPTION are both 0, so pressing OK passes this test.
    		if (	
    				(!(file.exists())) ||
    				(JOptionPane.showConfirmDialog(scopeView,
    						new ExportStringKey(STRINGS[8]).getString(),
    						new ExportStringKey(STRINGS[7]).getString(),
    						JOptionPane.OK_CANCEL_OPTION) == JOptionPane.YES_OPTION)
    				)
    		{
       			// The path is stored on the template itself, so collectData and any later use of
       			// this template see the new location.
       			exportTemplate.setFile(file.getPath());
       			return;    			
    		}
    	}
    	 	
    	// Reached when the chooser or the overwrite confirmation is cancelled.
    	throw new NotProperlyFilledFieldException(null, null);  	
    }
    
    public Class getNextController() {
        return null;
        }
    
    protected void collectData() {
    	String path = exportTemplate.getFile();
        File file = new File(path);

        try {
    	    // The boolean from createNewFile is ignored; the canWrite check below decides whether
    	    // to save.
    	    if (!file.exists()) {        	
    	    	file.createNewFile();
    	    }
    	    if (file.canWrite()) {
        		// Writes the report as UTF-8, then shows a success message with an icon.
        		StringUtil.save2UTF8(file, generatedReport);
        		LocalizedOptionPane.
        			showMessageDialog(scopeView, 
        					new ExportStringKey(STRINGS[5]), 
        					new ExportStringKey(STRINGS[3]), 
        					JOptionPane.DEFAULT_OPTION,
        					UiUtil.createImageIcon(STRINGS[2]));
        	} else {
        		handleException(new ExportStringKey(STRINGS[6]), new ExportStringKey(STRINGS[4]));
        	}
        } catch (IOException e) {
    		// An I/O failure is reported with the same keys as an unwritable file.
    		handleException(new ExportStringKey(STRINGS[6]), new ExportStringKey(STRINGS[4]));
    	}
    }
    
    protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
        return new BundleWizardInfoHeaderViewStringKeySet(this, new ExportStringKey(STRINGS[1]));
    }
	
    private String generateReport(List resultList)
			throws TagException, InterruptedException, IOException{
		ExporterProvider exporterProvider = (ExporterProvider) ExportGetListScopeWizardPanelController.this.getProvider(exporterProviderClass == null
				? (exporterProviderClass = classForName(STRINGS[0]))
				: exporterProviderClass);
		
		Exporter exporter = exporterProvider.getExporter();
		// The records go into the exporter's shared report data because generate receives only the
		// template text.
		ExportReportData exportReportData = exporter.getExportReportData();
		exportReportData.setRecords(resultList);
		return exporter.generate(exportTemplate.getTemplate());
	}

    static Class classForName(String name) {
        try {
            // Converts the checked ClassNotFoundException into NoClassDefFoundError with the
            // original cause, so static initializers and the lazy lookups need no throws clause.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // Strings are kept masked; these two helpers restore them.
    private static char[] prepare(String s) {
        // Only a string of exactly one character is altered, by XOR with 2; the returned array is
        // then changed in place by decode.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 2;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        // Each character is XORed with a key picked by its index modulo 5; index 6 gives 6 % 5 = 1
        // and key 93. Applying the same XOR again restores the input.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the pooled instance for equal text.
        return new String(chars).intern();
    }
}
