/*
 * A tree selection listener whose final valueChanged passes each event to valueChangedProofed
 * through ErrorProofUtil, so subclass code runs on the event dispatch thread and anything it
 * throws is reported to the user.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public abstract class ErrorProofTreeSelectionListener implements TreeSelectionListener {

	public final void valueChanged(final TreeSelectionEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				valueChangedProofed(e);
			}
		});
	}

	protected abstract void valueChangedProofed(TreeSelectionEvent e);
}
