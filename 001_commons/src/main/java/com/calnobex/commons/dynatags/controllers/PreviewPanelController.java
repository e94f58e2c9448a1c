/*
 * Shows generated text in a read-only, scrollable text area. The text is also kept in a field, so
 * it can be set before the view exists.
 */
package com.calnobex.commons.dynatags.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The preview tab of a template: the text the template makes.
 */
public class PreviewPanelController extends PanelController {

	private JTextArea textArea;
	/**
	 * Holds the latest text; createView starts the area with it, which matters when setText runs
	 * before the view is built.
	 */
	private String text = "";

	protected LocalizedPanel createView() {
		textArea = new JTextArea(text);
		textArea.setEditable(false);
		LocalizedPanel panel = new LocalizedPanel(new BorderLayout());
		panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
		return panel;
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() {
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		// Before createView the area is null and only the field changes; resetting the caret puts
		// the view back at the start of the new text.
		if (textArea != null) {
			textArea.setText(text);
			textArea.setCaretPosition(0);
		}
	}
}
