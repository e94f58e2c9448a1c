/*
 * A window adapter whose final windowClosing passes the event to windowClosingProofed through
 * ErrorProofUtil, so subclass code runs on the event dispatch thread and anything it throws is
 * reported.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public abstract class ErrorProofWindowAdapter extends WindowAdapter {

	public final void windowClosing(final WindowEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				windowClosingProofed(e);
			}
		});
	}

	protected abstract void windowClosingProofed(WindowEvent e);
}
