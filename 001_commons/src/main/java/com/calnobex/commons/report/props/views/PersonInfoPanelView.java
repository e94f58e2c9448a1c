/*
 * Shows a report's logo in a LogoPanel above a button for choosing it, and draws the cross icons
 * of the remove button. Mouse presses and movement over the logo panel go to one
 * LogoHoverListener, which is given the panel's button size. The pressed and hovered flags, the
 * current image and the person info are kept on this view and exposed only through static
 * package-level methods that take the view.
 */
package com.calnobex.commons.report.props.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.report.props.data.PersonInfo;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * The person info of a report: the logo, which the button in its corner removes, and a button to choose it.
 */
public class PersonInfoPanelView extends LocalizedPanel {

	/**
	 * Three 16 by 16 cross icons that differ only in colour: gray at rest, red when hovered and
	 * darker red when pressed. They are static, so all views share them.
	 */
	private static final ImageIcon defaultIcon = createIcon(Color.GRAY);
	private static final ImageIcon hoverIcon = createIcon(Color.RED);
	private static final ImageIcon pressedIcon = createIcon(Color.RED.darker());

	private final LogoPanel logoPanel = new LogoPanel(this, null);
	private final JButton chooseLogoButton = new JButton("...");
	private BufferedImage logoImage;
	private PersonInfo logoSettings;
	private boolean pressed;
	private boolean hovered;

	public PersonInfoPanelView() {
		setLayout(new BorderLayout(5, 5));
		logoPanel.setPreferredSize(new Dimension(150, 100));
		// One listener object receives both clicks and motion, so press and hover tracking see the
		// same events.
		LogoHoverListener listener = new LogoHoverListener(this, logoPanel.getButtonSize());
		logoPanel.addMouseListener(listener);
		logoPanel.addMouseMotionListener(listener);
		add(logoPanel, BorderLayout.CENTER);
		add(chooseLogoButton, BorderLayout.SOUTH);
	}

	private static ImageIcon createIcon(Color color) {
		// Draws two 2-pixel diagonals, from (3,3) to (12,12) and from (12,3) to (3,12), on a
		// transparent image, forming an X inset from the 16-pixel edges.
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.setStroke(new BasicStroke(2));
		g.drawLine(3, 3, 12, 12);
		g.drawLine(12, 3, 3, 12);
		// Releases the graphics context once drawing is done; the image keeps what was drawn.
		g.dispose();
		return new ImageIcon(image);
	}

	public JButton getChooseLogoButton() {
		return chooseLogoButton;
	}

	/** Shows the logo; null shows none. */
	public void setLogo(BufferedImage logo) {
		// The image is kept here as well as handed to the panel, so that getLogoImage can return
		// it.
		logoImage = logo;
		LogoPanel.setImage(logoPanel, logo);
	}

	/** The person info whose logo the remove button resets. */
	public void setLogoSettings(PersonInfo logoSettings) {
		this.logoSettings = logoSettings;
	}

	/**
	 * Package-level static accessors for the press and hover state and the icons, each taking the
	 * view as an argument.
	 */
	static boolean isPressed(PersonInfoPanelView view) {
		return view.pressed;
	}

	static boolean isHovered(PersonInfoPanelView view) {
		return view.hovered;
	}

	static void setPressed(PersonInfoPanelView view, boolean pressed) {
		view.pressed = pressed;
	}

	static void setHovered(PersonInfoPanelView view, boolean hovered) {
		view.hovered = hovered;
	}

	static ImageIcon getPressedIcon() {
		return pressedIcon;
	}

	static ImageIcon getHoverIcon() {
		return hoverIcon;
	}

	static ImageIcon getDefaultIcon() {
		return defaultIcon;
	}

	static LogoPanel getLogoPanel(PersonInfoPanelView view) {
		return view.logoPanel;
	}

	static BufferedImage getLogoImage(PersonInfoPanelView view) {
		return view.logoImage;
	}

	static PersonInfo getLogoSettings(PersonInfoPanelView view) {
		return view.logoSettings;
	}
}
