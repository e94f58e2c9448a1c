/*
 * Builds the PDF page settings form: a choice between a standard size from a list and a custom
 * width and height, four margin spinners and a preview panel. Width and height each get a
 * SpinnerAccess that owns the size model and its two margin models, so the spinners of one
 * dimension share their limits through it. The view adds no listeners of its own. Enabling follows
 * the radio buttons only when setCustomSizeEnabled runs, and the preview is redrawn only through
 * updatePreviewPanel.
 */
package com.calnobex.commons.report.props.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.props.data.PDFPageFormat;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

/**
 * The page of a PDF report: a standard or a custom size, the margins and a preview of their ratio.
 */
public class PDFReportSettingsPanelView extends LocalizedPanel {

	public static boolean controlFlag;

	/**
	 * Selected at start, so the constructor's final setCustomSizeEnabled call enables the list and
	 * disables the size spinners.
	 */
	private final JRadioButton standardSizeButton = new JRadioButton("", true);
	private final JRadioButton customSizeButton = new JRadioButton();
	private final JComboBox standartPageSizesComboBox = new JComboBox(PDFPageFormat.FORMATS);
	/**
	 * Start values match the Letter size of ReportFormat's defaults, 8.5 by 11 inches, with 1-inch
	 * margins. SpinnerAccess lets the size run from 1 to 100 in 0.1 steps and caps each margin at
	 * the size minus the other margin, e.g. 8.5 - 1 = 7.5 for the width's margins.
	 */
	private final SpinnerAccess widthAccess = new SpinnerAccess(8.5, 1, 1);
	private final SpinnerAccess heightAccess = new SpinnerAccess(11, 1, 1);
	private final JSpinner customWidthSpinner = new JSpinner(SpinnerAccess.getSizeModel(widthAccess));
	private final JSpinner customHeightSpinner = new JSpinner(SpinnerAccess.getSizeModel(heightAccess));
	/**
	 * The first margin model of a dimension is its right or bottom margin and the second its left
	 * or top, so the right and left spinners share the widthAccess limits.
	 */
	private final JSpinner rightMarginSpinner = new JSpinner(SpinnerAccess.getFirstMarginModel(widthAccess));
	private final JSpinner leftMarginSpinner = new JSpinner(SpinnerAccess.getSecondMarginModel(widthAccess));
	private final JSpinner bottomMarginSpinner = new JSpinner(SpinnerAccess.getFirstMarginModel(heightAccess));
	private final JSpinner topMarginSpinner = new JSpinner(SpinnerAccess.getSecondMarginModel(heightAccess));
	private final LocalizedPanel previewPanel = new LocalizedPanel();

	public PDFReportSettingsPanelView() {
		// Two columns, with rows added as needed. The add order below gives the rows standard
		// button | list, custom button | width and height, left | right margin, top | bottom
		// margin, and the preview alone in the first column.
		setLayout(new GridLayout(0, 2, 5, 5));
		ButtonGroup group = new ButtonGroup();
		group.add(standardSizeButton);
		group.add(customSizeButton);
		add(standardSizeButton);
		add(standartPageSizesComboBox);
		add(customSizeButton);
		LocalizedPanel size = new LocalizedPanel(new GridLayout(1, 2, 5, 0));
		size.add(customWidthSpinner);
		size.add(customHeightSpinner);
		add(size);
		add(leftMarginSpinner);
		add(rightMarginSpinner);
		add(topMarginSpinner);
		add(bottomMarginSpinner);
		previewPanel.setPreferredSize(new Dimension(100, 100));
		// The preview is drawn by this border, which is given the view; repainting the panel
		// redraws it.
		previewPanel.setBorder(new RatioPreviewBorder(this));
		add(previewPanel);
		setCustomSizeEnabled();
	}

	public JRadioButton getStandardSizeButton() {
		return standardSizeButton;
	}

	public JRadioButton getCustomSizeButton() {
		return customSizeButton;
	}

	public JComboBox getStandartPageSizesComboBox() {
		return standartPageSizesComboBox;
	}

	public JSpinner getCustomWidthSpinner() {
		return customWidthSpinner;
	}

	public JSpinner getCustomHeightSpinner() {
		return customHeightSpinner;
	}

	/** Enables the size spinners for a custom size, the list of sizes otherwise. */
	public void setCustomSizeEnabled() {
		// The group lets only one button be selected, so custom is false whenever the standard
		// button is selected.
		boolean custom = customSizeButton.isSelected();
		standartPageSizesComboBox.setEnabled(!custom);
		customWidthSpinner.setEnabled(custom);
		customHeightSpinner.setEnabled(custom);
	}

	public void updatePreviewPanel() {
		previewPanel.repaint();
	}

	/**
	 * These static accessors hand the size and margin spinners to code that holds a view. The
	 * width and height ones return the same spinners as the instance getters.
	 */
	public static JSpinner getPageWidthSpinner(PDFReportSettingsPanelView view) {
		return view.customWidthSpinner;
	}

	public static JSpinner getPageHeightSpinner(PDFReportSettingsPanelView view) {
		return view.customHeightSpinner;
	}

	public static JSpinner getLeftMarginSpinner(PDFReportSettingsPanelView view) {
		return view.leftMarginSpinner;
	}

	public static JSpinner getRightMarginSpinner(PDFReportSettingsPanelView view) {
		return view.rightMarginSpinner;
	}

	public static JSpinner getTopMarginSpinner(PDFReportSettingsPanelView view) {
		return view.topMarginSpinner;
	}

	public static JSpinner getBottomMarginSpinner(PDFReportSettingsPanelView view) {
		return view.bottomMarginSpinner;
	}
}
