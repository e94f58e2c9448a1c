/*
 * Places a sub-controller's view into the center panel of a report type panel view, and takes it
 * out again. ReportTypePanelController gives one of these to its card sub-controller in
 * initController. Each add registers the component under the same constant cardName.
 */
package com.calnobex.commons.report.props.controllers;

import com.calnobex.commons.controllers.LayoutWorker;

import java.awt.Container;

class CenterPanelLayoutWorker extends LayoutWorker {
	private final ReportTypePanelController panelController;
	/**
	 * The constraint used for every added component; it is computed once, when the class loads.
	 */
	private static final String cardName = decode("");

	// XOR-decodes an obfuscated literal
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys chosen by its position modulo five, so
		// position 7 (7 % 5 = 2) uses key 79. Running the same step twice gives back the input.
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 40;
					break;
				case 1:
					key = 60;
					break;
				case 2:
					key = 79;
					break;
				case 3:
					key = 38;
					break;
				default:
					key = 113;
					break;
			}
			chars[index] = (char)(chars[index] ^ key);
		}
		// Interning makes equal results share a single String instance.
		return new String(chars).intern();
	}

	CenterPanelLayoutWorker(ReportTypePanelController controller) {
		this.panelController = controller;
	}

	/**
	 * The center panel is looked up through the controller on each call, so the view from
	 * createView must already exist.
	 */
	public void add(Container parent, Container component) {
		ReportTypePanelController.getPanelView(this.panelController).getCenterPanel()
			.add(component, cardName);
	}

	public void remove(Container parent, Container component) {
		ReportTypePanelController.getPanelView(this.panelController).getCenterPanel()
			.remove(component);
	}
}
