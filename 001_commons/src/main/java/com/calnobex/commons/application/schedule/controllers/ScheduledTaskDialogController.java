/*
 * Shows a modal dialog that grows upward from the bottom-right corner of the usable screen area.
 * show builds a start and an end rectangle, attaches a ResizeAnimator and a
 * BoundsAnimationListener, starts the animation with duration 0.5 and then calls showMe. The view
 * made in createView is kept in a field and handed to those helpers through the static
 * getDialogView. Closing the window calls close(true).
 */
package com.calnobex.commons.application.schedule.controllers;

import com.calnobex.commons.application.schedule.views.ScheduledTaskDialogView;
import com.calnobex.commons.controllers.ModalDialogController;
import com.calnobex.commons.gui.animation.ComponentAnimator;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;

public class ScheduledTaskDialogController extends ModalDialogController {

	private ScheduledTaskDialogView view;

	private static final String titleKey = decode("");

	public ScheduledTaskDialogController() {
		super(new CommonsStringKey(titleKey));
	}

	@Override
	protected DialogView createView(Window owner, StringKey titleKey) {
		if (owner instanceof Frame) {
			view = new ScheduledTaskDialogView(this, (Frame) owner, titleKey);
		} else if (owner instanceof Dialog) {
			view = new ScheduledTaskDialogView(this, (Dialog) owner, titleKey);
		} else {
			view = new ScheduledTaskDialogView(this, (Frame) null, titleKey);
		}
		return view;
	}

	public synchronized void show() {
		// The start rectangle has zero height on the bottom edge, and the end rectangle is full
		// size resting on that edge. Example: usable area 0,0,1920x1040 gives start
		// (1670,1040,250,0) and end (1670,570,250,470).
		Rectangle maxBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		final Rectangle beginBounds = new Rectangle(maxBounds.x + maxBounds.width - ScheduledTaskDialogView.WIDTH,
				maxBounds.y + maxBounds.height, ScheduledTaskDialogView.WIDTH, 0);
		final Rectangle endBounds = new Rectangle(maxBounds.x + maxBounds.width - ScheduledTaskDialogView.WIDTH,
				maxBounds.y + maxBounds.height - ScheduledTaskDialogView.HEIGHT, ScheduledTaskDialogView.WIDTH, ScheduledTaskDialogView.HEIGHT);
		ComponentAnimator animator = new ResizeAnimator(this, getView(), beginBounds, endBounds, 0.5f);
		// The listener gets the same end bounds and animator, so it can place the window and hand
		// the animator to the view when the animation's state changes.
		animator.addAnimationListener(new BoundsAnimationListener(this, endBounds, animator));
		animator.start();
		showMe();
	}

	protected void windowClosing(WindowEvent e) {
		close(true);
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() throws Exception {
	}

	/**
	 * This static accessor is package-visible for the two animation helpers. It returns null until
	 * createView has run.
	 */
	static ScheduledTaskDialogView getDialogView(ScheduledTaskDialogController controller) {
		return controller.view;
	}

	// strings are stored XOR-masked with a five-value key and unmasked at class load
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 30;
					break;
				case 1:
					key = 5;
					break;
				case 2:
					key = 43;
					break;
				case 3:
					key = 21;
					break;
				default:
					key = 58;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
