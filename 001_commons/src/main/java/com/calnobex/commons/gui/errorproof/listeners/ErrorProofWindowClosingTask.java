/*
 * Runnable that holds a window event and its listener, and delivers the event to
 * windowClosingProofed when run, so the call can be passed around as a task.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import java.awt.event.WindowEvent;

class ErrorProofWindowClosingTask implements Runnable {

	private final WindowEvent event;
	private final ErrorProofWindowListener listener;

	ErrorProofWindowClosingTask(ErrorProofWindowListener listener, WindowEvent event) {
		this.listener = listener;
		this.event = event;
	}

	public void run() {
		listener.windowClosingProofed(event);
	}
}
