/*
 * A mouse adapter whose click, press and release callbacks are final. Each one passes its event to
 * the matching Proofed method through ErrorProofUtil, which runs it on the event dispatch thread
 * and reports anything thrown. The Proofed methods do nothing by default, so a subclass overrides
 * only the ones it needs; every other mouse event keeps MouseAdapter's empty handling.
 */
package com.calnobex.commons.gui.errorproof.listeners;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class ErrorProofMouseAdapter extends MouseAdapter {

	public final void mouseClicked(final MouseEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				mouseClickedProofed(e);
			}
		});
	}

	public final void mousePressed(final MouseEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				mousePressedProofed(e);
			}
		});
	}

	public final void mouseReleased(final MouseEvent e) {
		ErrorProofUtil.executeAsErrorProofThread(new Runnable() {
			public void run() {
				mouseReleasedProofed(e);
			}
		});
	}

	protected void mouseClickedProofed(MouseEvent e) {
	}

	protected void mousePressedProofed(MouseEvent e) {
	}

	protected void mouseReleasedProofed(MouseEvent e) {
	}
}
