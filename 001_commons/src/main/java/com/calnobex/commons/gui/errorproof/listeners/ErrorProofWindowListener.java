/*
 * A window listener whose final windowClosing wraps the listener and its event in an
 * ErrorProofWindowClosingTask, which ErrorProofUtil runs on the event dispatch thread; subclasses
 * implement windowClosingProofed.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public abstract class ErrorProofWindowListener implements WindowListener {

	public final void windowClosing(WindowEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new ErrorProofWindowClosingTask(this, e));
	}

	protected abstract void windowClosingProofed(WindowEvent e);
}
