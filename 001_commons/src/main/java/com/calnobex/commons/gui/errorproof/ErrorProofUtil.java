/*
 * Runs GUI work on the Swing event dispatch thread and sends anything the work throws to
 * UiUtil.handleUnexpectedException. Each entry point first wraps its task with proof.
 * executeAsErrorProofThread runs the wrapped task in place when the caller is already on that
 * thread, and otherwise blocks in invokeAndWait; invokeLater queues the task without waiting.
 * getObject and getBool pass the getter's result back through a one-element array that the task
 * writes and the caller reads once the blocking call returns.
 */
package com.calnobex.commons.gui.errorproof;

import com.calnobex.commons.util.UiUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Runs event handlers in the event dispatch thread (the error-proof thread); an exception
 * a handler throws is reported to the user instead of being lost.
 */
public class ErrorProofUtil {

	private ErrorProofUtil() {
	}

	public static boolean isErrorProofThread() {
		return SwingUtilities.isEventDispatchThread();
	}

	/** Runs the task in the error-proof thread and waits for it. */
	public static void executeAsErrorProofThread(Runnable task) {
		Runnable proofed = proof(task);
		// Running in place is required here, because invokeAndWait throws an Error when it is
		// called from the event dispatch thread itself.
		if (isErrorProofThread()) {
			proofed.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(proofed);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers can still see it; the task may not have run,
			// so getObject returns null and getBool returns false.
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			UiUtil.handleUnexpectedException(e.getCause());
		}
	}

	public static void invokeLater(Runnable task) {
		SwingUtilities.invokeLater(proof(task));
	}

	public static Object getObject(final ObjectGetter getter) {
		final Object[] result = new Object[1];
		executeAsErrorProofThread(new Runnable() {
			public void run() {
				result[0] = getter.getObject();
			}
		});
		return result[0];
	}

	public static boolean getBool(final BoolGetter getter) {
		final boolean[] result = new boolean[1];
		executeAsErrorProofThread(new Runnable() {
			public void run() {
				result[0] = getter.getBool();
			}
		});
		return result[0];
	}

	public static void processActionPerformed(final ActionListener listener, final ActionEvent event) {
		executeAsErrorProofThread(new Runnable() {
			public void run() {
				listener.actionPerformed(event);
			}
		});
	}

	/**
	 * Catches Throwable, so Errors as well as exceptions reach the handler instead of escaping the
	 * task.
	 */
	private static Runnable proof(final Runnable task) {
		return new Runnable() {
			public void run() {
				try {
					task.run();
				} catch (Throwable t) {
					UiUtil.handleUnexpectedException(t);
				}
			}
		};
	}
}
