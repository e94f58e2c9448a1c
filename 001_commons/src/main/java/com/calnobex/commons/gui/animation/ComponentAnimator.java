/*
 * Animates a component's bounds from one rectangle to another with a Swing timer that ticks every
 * 20 ms. start records the time, tells listeners the animation started, puts the component at the
 * start bounds and starts the timer. Each tick interpolates all four bounds by the time elapsed.
 * The final tick stops the timer and reports the finish.
 */
package com.calnobex.commons.gui.animation;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Moves a component's bounds from one rectangle to another in the given time.
 */
public abstract class ComponentAnimator {

	private static final int FRAME_MILLIS = 20;

	private final Component component;
	private final Rectangle from;
	private final Rectangle to;
	private final long millis;
	private final List<AnimationListener> listeners = new ArrayList<AnimationListener>();
	private long startTime;

	public ComponentAnimator(Component component, Rectangle from, Rectangle to, float seconds) {
		this.component = component;
		this.from = from;
		this.to = to;
		this.millis = (long) (seconds * 1000);
	}

	protected void setBounds(Rectangle bounds) {
		component.setBounds(bounds);
	}

	public void addAnimationListener(AnimationListener listener) {
		listeners.add(listener);
	}

	public Rectangle getEndBounds() {
		return to;
	}

	public void start() {
		final Timer timer = new Timer(FRAME_MILLIS, null);
		timer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Share of the duration that has passed, capped at 1. A zero duration jumps
				// straight to the end bounds. For example, 150 ms into 300 ms gives 0.5.
				double fraction = millis == 0 ? 1 : Math.min(1, (System.currentTimeMillis() - startTime) / (double) millis);
				setBounds(new Rectangle(between(from.x, to.x, fraction), between(from.y, to.y, fraction),
						between(from.width, to.width, fraction), between(from.height, to.height, fraction)));
				if (fraction >= 1) {
					timer.stop();
					fire(AnimationEvent.FINISHED);
				}
			}
		});
		startTime = System.currentTimeMillis();
		fire(AnimationEvent.STARTED);
		setBounds(from);
		timer.start();
	}

	private static int between(int a, int b, double fraction) {
		// Linear step rounded to whole pixels: from 10 to 30 at 0.5 gives 20.
		return (int) Math.round(a + (b - a) * fraction);
	}

	private void fire(int state) {
		AnimationEvent event = new AnimationEvent(state);
		// Loops over a copy, so a listener can add listeners while it is being notified.
		for (AnimationListener listener : new ArrayList<AnimationListener>(listeners)) {
			listener.animation(event);
		}
	}
}
