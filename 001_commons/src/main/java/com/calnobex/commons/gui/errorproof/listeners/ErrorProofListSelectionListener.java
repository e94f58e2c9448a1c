/*
 * A list selection listener whose final valueChanged passes each event to valueChangedProofed
 * through ErrorProofUtil, so subclass code runs on the event dispatch thread and anything it
 * throws is reported to the user.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public abstract class ErrorProofListSelectionListener implements ListSelectionListener {

	public final void valueChanged(final ListSelectionEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				valueChangedProofed(e);
			}
		});
	}

	public abstract void valueChangedProofed(ListSelectionEvent e);
}
