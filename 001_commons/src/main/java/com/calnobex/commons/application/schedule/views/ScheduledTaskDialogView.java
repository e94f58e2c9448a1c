/*
 * Builds a fixed 250 by 470 undecorated dialog panel with a white background, a compound border, a
 * title label and a TaskActionComponent. setResizing(true) captures the screen under the
 * animation's end bounds and pre-renders the panel into an offscreen image. While resizing is on,
 * boundsChanged records the current animated bounds and paint composes those two images in a
 * buffer instead of painting the components. setResizing(false) returns to normal painting.
 */
package com.calnobex.commons.application.schedule.views;

import com.calnobex.commons.controllers.DialogController;
import com.calnobex.commons.gui.MultiLineLabel;
import com.calnobex.commons.gui.animation.ComponentAnimator;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.views.DialogView;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Robot;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;

public class ScheduledTaskDialogView  extends DialogView {
	public static final int WIDTH = 250;
	public static final int HEIGHT = 470;
	private boolean resizing;
	private LocalizedPanel panel;
	private Image beforeImage;
	private Rectangle bounds;
	private Image afterImage;
	private Image buffer;

	public ScheduledTaskDialogView(DialogController controller, Dialog owner, StringKey titleKey) {
		super(owner, titleKey, true);
		buildLayout(controller);
	}

	public ScheduledTaskDialogView(DialogController controller, Frame owner, StringKey titleKey) {
		super(owner, titleKey, true);
		buildLayout(controller);
	}

	public ScheduledTaskDialogView(DialogController controller, JFrame owner, StringKey titleKey) {
		super(owner, titleKey, true);
		buildLayout(controller);
	}

	/**
	 * Every constructor calls this. The label text, the layout positions and the action
	 * component's text all come from the strings table.
	 */
	private void buildLayout(DialogController controller) {
		setUndecorated(true);
		panel = new LocalizedPanel(new BorderLayout());
		Dimension dim = new Dimension(WIDTH, HEIGHT);
		UiUtil.setAllSizes(panel, dim);
		MultiLineLabel labelTitle = new MultiLineLabel();
		labelTitle.setText(strings[1]);
		panel.add(labelTitle, strings[2]);
		panel.setBackground(Color.WHITE);
		Border border1 = BorderFactory.createEmptyBorder(3, 3, 3, 3);
		Border border2 = BorderFactory.createLineBorder(Color.BLACK);
		panel.setBorder(BorderFactory.createCompoundBorder(border1, border2));
		getContentPane().add(panel, strings[2]);
		panel.add(new TaskActionComponent(this, strings[3], controller), strings[0]);

	}

	/**
	 * Overridden to do nothing, so a request to position the dialog relative to another component
	 * is ignored. The position comes only from the bounds set during the animation.
	 */
	public void setLocationRelativeTo(Component target) {

	}

	public void setResizing(boolean resizing, ComponentAnimator animator) {
		// With assertions enabled, each call must flip the state; calling with true twice fails.
		assert this.resizing != resizing;
		if (resizing) {
			Rectangle initBounds = animator.getEndBounds();
			try {
				// The screen is captured at the end rectangle before the panel is drawn there.
				// This lets the part of the window not yet revealed keep showing what was on
				// screen.
				beforeImage = new Robot().createScreenCapture(initBounds);
				afterImage = this.createVolatileImage(WIDTH, HEIGHT);
				buffer = this.createVolatileImage(WIDTH, HEIGHT);
				panel.paint(afterImage.getGraphics());
			} catch (AWTException e) {
				e.printStackTrace();
			}
		}
		// While resizing, the panel ignores repaint requests and only the composed images are
		// shown.
		panel.setIgnoreRepaint(resizing);
		this.resizing = resizing;
	}

	public void boundsChanged(Rectangle bounds) {
		this.bounds = bounds;
		repaint();
	}

	public void paint(Graphics g) {
		if (resizing) {
			Graphics bufferGraphics = buffer.getGraphics();
			// The current animated height h splits the buffer. Rows above 470-h show the captured
			// screen, and the panel image is drawn from 470-h down, so the panel appears to rise
			// from the bottom. Example: h=100 shows the screen in rows 0-369 and the panel's top
			// 100 rows in rows 370-469.
			bufferGraphics.setClip(0, 0, WIDTH, HEIGHT - bounds.height);
			bufferGraphics.drawImage(beforeImage, 0, 0, null);
			bufferGraphics.setClip(0, HEIGHT - bounds.height, WIDTH, HEIGHT);
			bufferGraphics.drawImage(afterImage, 0, HEIGHT - bounds.height, null);
			g.drawImage(buffer, 0, 0, null);
		} else {
			super.paint(g);
		}
	}

	private static final String[] strings = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
	};

	// single-character strings carry an extra mask on their only character
	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x1a;
		}
		return chars;
	}

	// strings are stored XOR-masked with a five-value key and unmasked at class load
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 106;
					break;
				case 1:
					key = 48;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 37;
					break;
				default:
					key = 26;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
