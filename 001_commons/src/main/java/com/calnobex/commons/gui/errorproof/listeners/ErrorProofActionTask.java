/*
 * A Runnable that keeps one listener and one event and hands the event to the listener's
 * actionPerformedProofed when ErrorProofUtil runs it as a task.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import java.awt.event.ActionEvent;

class ErrorProofActionTask implements Runnable {

	private final ActionEvent event;
	private final ErrorProofActionListener listener;

	ErrorProofActionTask(ErrorProofActionListener listener, ActionEvent event) {
		this.listener = listener;
		this.event = event;
	}

	public void run() {
		listener.actionPerformedProofed(event);
	}
}
