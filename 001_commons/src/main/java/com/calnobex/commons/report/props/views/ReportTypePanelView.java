/*
 * Lays out the report type list (HTML, PDF) above a panel with a card layout, which shows one
 * added component at a time. Both are exposed through getters. This view adds no cards and does
 * not connect the list to the cards.
 */
package com.calnobex.commons.report.props.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.props.data.ReportType;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;

import javax.swing.JComboBox;

/**
 * The report type of a publishing profile above the settings of that type.
 */
public class ReportTypePanelView extends LocalizedPanel {

	private final JComboBox reportTypeComboBox = new JComboBox(ReportType.TYPES);
	private final LocalizedPanel centerPanel = new LocalizedPanel(new CardLayout());

	public ReportTypePanelView() {
		setLayout(new BorderLayout(0, 5));
		add(reportTypeComboBox, BorderLayout.NORTH);
		add(centerPanel, BorderLayout.CENTER);
	}

	public JComboBox getReportTypeComboBox() {
		return reportTypeComboBox;
	}

	public Container getCenterPanel() {
		return centerPanel;
	}
}
