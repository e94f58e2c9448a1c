/*
 * Controls the report type panel. createView builds the view and hooks up the combo box.
 * initController creates a card sub-controller whose view goes into the center panel. refreshData
 * loads the report format from the publishing profile provider and shows its type. Choosing a type
 * writes it into that report format and invalidates the sub-controller's data. The sub-controller
 * class and the provider class are each looked up by name on first use and cached in static
 * fields. The static helpers give the package's listener and layout worker access to private
 * members.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.controllers.CardController;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.props.data.ReportFormat;
import com.calnobex.commons.report.props.data.ReportType;
import com.calnobex.commons.report.props.data.providers.PublishingProfileInfoProvider;
import com.calnobex.commons.report.props.views.ReportTypePanelView;

public class ReportTypePanelController extends PanelController {
	static Class cardControllerClass;
	static Class providerClass;
	private ReportTypePanelView reportTypePanelView;
	private ReportFormat reportFormat;
	private CardController cardController;
	/**
	 * Class names to load: index 0 is the card sub-controller class and index 1 is the provider
	 * class.
	 */
	private static final String[] lookupNames = new String[]{decode(""), decode("")};

	// XOR-decodes an obfuscated literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 23;
					break;
				case 1:
					key = 33;
					break;
				case 2:
					key = 92;
					break;
				case 3:
					key = 1;
					break;
				default:
					key = 123;
					break;
			}
			chars[index] = (char)(chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	protected LocalizedPanel createView() {
		this.reportTypePanelView = new ReportTypePanelView();
		this.reportTypePanelView.getReportTypeComboBox().addActionListener(
			new ReportTypeActionListener(this));
		return this.reportTypePanelView;
	}

	/**
	 * Needs reportFormat from refreshData and cardController from initController; a combo event
	 * before both have run fails on a null field.
	 */
	private void applyReportType() {
		this.reportFormat.setReportType((ReportType)this.reportTypePanelView.getReportTypeComboBox()
			.getSelectedItem());
		// The invalidation follows the type update on every selection, including the one set back
		// by refreshData.
		this.cardController.invalidateData();
	}

	protected void initController() throws Exception {
		// The class is loaded on the first call and reused after that; the layout worker places
		// the sub-controller's view in this panel's center panel.
		this.cardController = (CardController)this
			.createSubController(cardControllerClass == null ? (cardControllerClass = loadClass(lookupNames[0]))
				: cardControllerClass, new CenterPanelLayoutWorker(this));
	}

	protected void refreshData() throws Exception {
		// reportFormat is assigned before the combo selection is set, because
		// JComboBox.setSelectedItem can fire an action event that runs applyReportType, which
		// reads this field.
		this.reportFormat = ((PublishingProfileInfoProvider)this
			.getProvider(providerClass == null ? (providerClass = loadClass(lookupNames[1])) : providerClass))
			.getPublishingProfile().getReportFormat();
		this.reportTypePanelView.getReportTypeComboBox().setSelectedItem(
			this.reportFormat.getReportType());
	}

	static void handleReportTypeChange(ReportTypePanelController controller) {
		controller.applyReportType();
	}

	/**
	 * A missing class becomes a NoClassDefFoundError that keeps the ClassNotFoundException as its
	 * cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(exception);
		}
	}

	static ReportTypePanelView getPanelView(ReportTypePanelController controller) {
		return controller.reportTypePanelView;
	}
}
