/*
 * A column model listener whose final columnRemoved wraps the listener and its event in an
 * ErrorProofColumnRemovedTask, which ErrorProofUtil runs on the event dispatch thread; subclasses
 * implement columnRemovedProofed.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

public abstract class ErrorProofTableColumnModelListener implements TableColumnModelListener {

	public final void columnRemoved(TableColumnModelEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new ErrorProofColumnRemovedTask(this, e));
	}

	protected abstract void columnRemovedProofed(TableColumnModelEvent e);
}
