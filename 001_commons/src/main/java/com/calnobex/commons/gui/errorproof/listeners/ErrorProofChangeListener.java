/*
 * A change listener whose final stateChanged passes the event to stateChangedProofed through
 * ErrorProofUtil, so subclass code runs on the event dispatch thread and anything it throws is
 * reported.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class ErrorProofChangeListener implements ChangeListener {

	public final void stateChanged(final ChangeEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				stateChangedProofed(e);
			}
		});
	}

	protected abstract void stateChangedProofed(ChangeEvent e);
}
