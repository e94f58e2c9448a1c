package com.calnobex.commons.gui.rotate;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * A toggle button whose text runs vertically, for the left and right edges of a panel; with
 * the horizontal orientations it is an ordinary toggle button.
 */
public class JVerticalToggleButton extends JToggleButton {
    private final int rotation;

    /**
     * @param text the button's text
     * @param rotation SwingConstants.LEFT or RIGHT turn the text by -90 or 90 degrees; other
     *                 values keep it horizontal
     */
    public JVerticalToggleButton(String text, int rotation) {
        super(text);
        this.rotation = rotation;
    }

    private boolean isVertical() {
        return rotation == SwingConstants.LEFT || rotation == SwingConstants.RIGHT;
    }

    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        // Width and height are swapped so that layouts reserve room for the turned text.
        return isVertical() ? new Dimension(size.height, size.width) : size;
    }

    protected void paintComponent(Graphics g) {
        if (!isVertical()) {
            super.paintComponent(g);
            return;
        }
        // Works on a copy, so the rotation does not carry over to the rest of the painting.
        Graphics2D g2 = (Graphics2D)g.create();
        // Turning clockwise moves the content left of x = 0, so it is first shifted right by the
        // width. Turning the other way needs a shift down by the height.
        if (rotation == SwingConstants.RIGHT) {
            g2.translate(getWidth(), 0);
            g2.rotate(Math.PI / 2);
        } else {
            g2.translate(0, getHeight());
            g2.rotate(-Math.PI / 2);
        }
        // The superclass lays out for the unturned shape, so the size is swapped while painting
        // and swapped back afterwards.
        setSize(getHeight(), getWidth());
        super.paintComponent(g2);
        setSize(getHeight(), getWidth());
        g2.dispose();
    }
}
