package com.calnobex.commons.util;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import javax.swing.JComponent;

/**
 * Moves the mouse from a point to the centre of each component in turn, clicking there if asked.
 */
class MouseMoveThread extends Thread {

	private final Point start;
	private final JComponent[] components;
	private final Robot robot;
	private final boolean click;

	MouseMoveThread(Point start, JComponent[] components, Robot robot, boolean click) {
		this.start = start;
		this.components = components;
		this.robot = robot;
		this.click = click;
	}

	public void run() {
		Point from = start;
		for (int i = 0; i < components.length; i++) {
			// The centre is taken on screen, so each component must be showing or
			// getLocationOnScreen throws.
			Point to = UiUtil.getCenter(components[i].getLocationOnScreen(), components[i]);
			UiUtil.moveMouseAlongLine(from, to, robot);
			if (click) {
				robot.mousePress(InputEvent.BUTTON1_MASK);
				robot.mouseRelease(InputEvent.BUTTON1_MASK);
			}
			// Each move starts where the last one ended.
			from = to;
		}
	}
}
