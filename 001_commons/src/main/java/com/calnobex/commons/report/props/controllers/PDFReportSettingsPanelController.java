/*
 * Binds the PDF page settings panel to the report format of the publishing profile. refreshData
 * calls getView before it uses panelView, fetches the report format from the provider and copies
 * the size choice, standard size, width, height and four margins into the view while updating is
 * raised. The listeners attached in createView can read and set that flag through the static
 * accessors. collectData and applyPageSettings write the view back into the same report format
 * object.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.props.data.PDFPageFormat;
import com.calnobex.commons.report.props.data.ReportFormat;
import com.calnobex.commons.report.props.data.providers.PublishingProfileInfoProvider;
import com.calnobex.commons.report.props.views.PDFReportSettingsPanelView;

import javax.swing.JSpinner;

/**
 * The PDF page settings of the publishing profile's report format.
 */
public class PDFReportSettingsPanelController extends PanelController {

	private PDFReportSettingsPanelView panelView;
	private ReportFormat reportFormat;
	/**
	 * True only while refreshData writes values into the view.
	 */
	private boolean updating;

	protected LocalizedPanel createView() {
		panelView = new PDFReportSettingsPanelView();
		panelView.getStandardSizeButton().addActionListener(new PdfOptionActionListener(this));
		panelView.getCustomSizeButton().addActionListener(new PdfOptionChangeActionListener(this));
		panelView.getStandartPageSizesComboBox().addActionListener(new StandardPageSizeActionListener(this));
		panelView.getCustomWidthSpinner().addChangeListener(new PdfSettingsChangeListener(this));
		panelView.getCustomHeightSpinner().addChangeListener(new PdfSettingsStateChangeListener(this));
		// One listener instance is shared by all four margin spinners.
		PreviewUpdateChangeListener previewListener = new PreviewUpdateChangeListener(this, null);
		PDFReportSettingsPanelView.getLeftMarginSpinner(panelView).addChangeListener(previewListener);
		PDFReportSettingsPanelView.getRightMarginSpinner(panelView).addChangeListener(previewListener);
		PDFReportSettingsPanelView.getTopMarginSpinner(panelView).addChangeListener(previewListener);
		PDFReportSettingsPanelView.getBottomMarginSpinner(panelView).addChangeListener(previewListener);
		return panelView;
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() {
		getView();
		// Fetched again on every refresh; applyPageSettings later writes into this same object.
		reportFormat = ((PublishingProfileInfoProvider) getProvider(PublishingProfileInfoProvider.class))
				.getPublishingProfile().getReportFormat();
		updating = true;
		panelView.getCustomSizeButton().setSelected(reportFormat.isCustomPageSize());
		panelView.getStandardSizeButton().setSelected(!reportFormat.isCustomPageSize());
		// When there is no page format, the combo box keeps its current item.
		if (reportFormat.getPageFormat() != null) {
			panelView.getStandartPageSizesComboBox().setSelectedItem(reportFormat.getPageFormat());
		}
		// These values are set as Doubles, which is what valueOf casts them back to.
		panelView.getCustomWidthSpinner().setValue(new Double(reportFormat.getPageWidth()));
		panelView.getCustomHeightSpinner().setValue(new Double(reportFormat.getPageHeight()));
		PDFReportSettingsPanelView.getLeftMarginSpinner(panelView).setValue(new Double(reportFormat.getLeftMargin()));
		PDFReportSettingsPanelView.getRightMarginSpinner(panelView).setValue(new Double(reportFormat.getRightMargin()));
		PDFReportSettingsPanelView.getTopMarginSpinner(panelView).setValue(new Double(reportFormat.getTopMargin()));
		PDFReportSettingsPanelView.getBottomMarginSpinner(panelView).setValue(new Double(reportFormat.getBottomMargin()));
		panelView.setCustomSizeEnabled();
		updating = false;
	}

	protected void collectData() {
		applyPageSettings(this);
	}

	private static double valueOf(JSpinner spinner) {
		return ((Double) spinner.getValue()).doubleValue();
	}

	static PDFReportSettingsPanelView getPanelView(PDFReportSettingsPanelController controller) {
		return controller.panelView;
	}

	/**
	 * These static accessors let other classes in the package read and change the controller's
	 * private state.
	 */
	static boolean isUpdating(PDFReportSettingsPanelController controller) {
		return controller.updating;
	}

	static void setUpdating(PDFReportSettingsPanelController controller, boolean updating) {
		controller.updating = updating;
	}

	/** Stores the page size and margins shown into the report format. */
	static void applyPageSettings(PDFReportSettingsPanelController controller) {
		PDFReportSettingsPanelView view = controller.panelView;
		view.setCustomSizeEnabled();
		boolean custom = view.getCustomSizeButton().isSelected();
		// Width and height are stored even when a standard size is chosen; with the custom button
		// selected, the page format passed is null.
		controller.reportFormat.setPage(custom ? null : (PDFPageFormat) view.getStandartPageSizesComboBox().getSelectedItem(),
				valueOf(view.getCustomWidthSpinner()), valueOf(view.getCustomHeightSpinner()));
		controller.reportFormat.setMargins(valueOf(PDFReportSettingsPanelView.getLeftMarginSpinner(view)),
				valueOf(PDFReportSettingsPanelView.getRightMarginSpinner(view)),
				valueOf(PDFReportSettingsPanelView.getTopMarginSpinner(view)),
				valueOf(PDFReportSettingsPanelView.getBottomMarginSpinner(view)));
	}

	/** A size typed into the spinners makes the page a custom one. */
	static void applyCustomSizeSettings(PDFReportSettingsPanelController controller) {
		// Selecting the custom button first makes applyPageSettings store null as the page format.
		controller.panelView.getCustomSizeButton().setSelected(true);
		applyPageSettings(controller);
	}
}
