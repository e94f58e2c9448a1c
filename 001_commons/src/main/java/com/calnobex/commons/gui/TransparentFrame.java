package com.calnobex.commons.gui;

import java.awt.AWTException;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * An undecorated frame that seems transparent: it paints the picture of the screen beneath it.
 * It can be dragged by any point, and takes a new picture when it is activated again.
 */
public class TransparentFrame extends JFrame {

	private BufferedImage screenImage;
	private boolean dragging;
	private int pressX;
	private int pressY;
	/**
	 * The listener classes read and write these fields through the static accessors below.
	 */
	private boolean refreshNeeded;

	public TransparentFrame() {
		setUndecorated(true);
		// The picture is taken before the frame is shown, so the frame is not in it.
		createScreenImage();
		setContentPane(new JComponent() {
			protected void paintComponent(Graphics g) {
				if (screenImage != null) {
					// Shifting by the frame's location shows the part of the screen beneath it: at
					// (100, 50) the corner shows screen pixel (100, 50).
					g.drawImage(screenImage, -TransparentFrame.this.getX(), -TransparentFrame.this.getY(), null);
				}
			}
		});
		addMouseListener(new TransparentFrameMouseAdapter(this));
		addMouseMotionListener(new TransparentFrameMouseMotionAdapter(this));
		addWindowListener(new TransparentFrameWindowAdapter(this));
	}

	/** Takes the picture of the whole screen. */
	public void createScreenImage() {
		try {
			// The picture covers the default screen size; if Robot fails, no picture is kept and
			// the frame paints nothing.
			screenImage = new Robot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
		} catch (AWTException e) {
			screenImage = null;
		}
	}

	/** Repaints the part of the picture beneath the frame. */
	public void resetUnderImg() {
		getContentPane().repaint();
	}

	/**
	 * Every move repaints, so the picture follows the frame.
	 */
	public void setLocation(int x, int y) {
		super.setLocation(x, y);
		resetUnderImg();
	}

	static boolean isDragging(TransparentFrame frame) {
		return frame.dragging;
	}

	static void setDragging(TransparentFrame frame, boolean dragging) {
		frame.dragging = dragging;
	}

	static int getPressX(TransparentFrame frame) {
		return frame.pressX;
	}

	static void setPressX(TransparentFrame frame, int x) {
		frame.pressX = x;
	}

	static int getPressY(TransparentFrame frame) {
		return frame.pressY;
	}

	static void setPressY(TransparentFrame frame, int y) {
		frame.pressY = y;
	}

	static boolean isRefreshNeeded(TransparentFrame frame) {
		return frame.refreshNeeded;
	}

	static void setRefreshNeeded(TransparentFrame frame, boolean refreshNeeded) {
		frame.refreshNeeded = refreshNeeded;
	}
}
