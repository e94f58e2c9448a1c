/*
 * An action whose final actionPerformed passes the event to actionPerformedProofed through
 * ErrorProofUtil, so subclass code runs on the event dispatch thread and anything it throws is
 * reported.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class ErrorProofAbstractAction extends AbstractAction {

	public final void actionPerformed(final ActionEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				actionPerformedProofed(e);
			}
		});
	}

	public abstract void actionPerformedProofed(ActionEvent e);
}
