/*
 * A window focus listener whose final windowGainedFocus and windowLostFocus each pass their event
 * to the matching Proofed method through ErrorProofUtil. Subclass code therefore runs on the event
 * dispatch thread, and anything it throws is reported; subclasses must implement both methods.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

public abstract class ErrorProofWindowFocusListener implements WindowFocusListener {

	public final void windowGainedFocus(final WindowEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				windowGainedFocusProofed(e);
			}
		});
	}

	public final void windowLostFocus(final WindowEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				windowLostFocusProofed(e);
			}
		});
	}

	public abstract void windowGainedFocusProofed(WindowEvent e);

	public abstract void windowLostFocusProofed(WindowEvent e);
}
