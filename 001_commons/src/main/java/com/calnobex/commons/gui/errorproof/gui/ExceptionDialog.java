/*
 * Shows a throwable's stack trace in a read-only, scrolling text area that starts at 600 by 300,
 * inside a dialog that disposes itself when closed. The constructor builds the layout once.
 * setException fills in the title and the text, then packs the dialog and centres it on its owner.
 */
package com.calnobex.commons.gui.errorproof.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows an exception that no handler caught, with its stack trace.
 */
public class ExceptionDialog extends JDialog {

	private final JTextArea traceArea = new JTextArea();

	public ExceptionDialog(Frame owner) {
		super(owner);
		traceArea.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(traceArea);
		scrollPane.setPreferredSize(new Dimension(600, 300));
		getContentPane().add(scrollPane);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public void setException(Throwable throwable) {
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		setTitle(throwable.toString());
		traceArea.setText(trace.toString());
		// Moves the caret back to the start so the view opens at the top of the trace rather than
		// at its end.
		traceArea.setCaretPosition(0);
		pack();
		setLocationRelativeTo(getOwner());
	}
}
