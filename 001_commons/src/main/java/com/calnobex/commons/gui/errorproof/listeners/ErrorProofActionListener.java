/*
 * Base class for action listeners that pass every event to ErrorProofUtil instead of handling it
 * directly.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class ErrorProofActionListener implements ActionListener {

	/**
	 * Final, so subclasses cannot skip the wrapping; their logic goes in actionPerformedProofed.
	 */
	public final void actionPerformed(ActionEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new ErrorProofActionTask(this, e));
	}

	public abstract void actionPerformedProofed(ActionEvent e);
}
