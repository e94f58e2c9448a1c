/*
 * Runnable that holds a column-removed event and its listener, and forwards the event to
 * columnRemovedProofed when run, so the call can be passed around as a task.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import javax.swing.event.TableColumnModelEvent;

class ErrorProofColumnRemovedTask implements Runnable {

	private final TableColumnModelEvent event;
	private final ErrorProofTableColumnModelListener listener;

	ErrorProofColumnRemovedTask(ErrorProofTableColumnModelListener listener, TableColumnModelEvent event) {
		this.listener = listener;
		this.event = event;
	}

	public void run() {
		listener.columnRemovedProofed(event);
	}
}
