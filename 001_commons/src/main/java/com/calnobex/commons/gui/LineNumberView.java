package com.calnobex.commons.gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

/**
 * Shows the line numbers of a text component, for use as the row header of its scroll pane.
 */
public class LineNumberView extends JComponent {

	/**
	 * Gap in pixels on each side of a number.
	 */
	private static final int MARGIN = 5;

	private final JTextComponent textComponent;

	public LineNumberView(JTextComponent textComponent) {
		this.textComponent = textComponent;
		setFont(textComponent.getFont());
		// One updater follows the text, the component's size and its properties, so the numbers
		// stay current.
		LineNumberViewUpdater updater = new LineNumberViewUpdater(this);
		textComponent.getDocument().addDocumentListener(updater);
		textComponent.addComponentListener(updater);
		textComponent.addPropertyChangeListener(updater);
	}

	static JTextComponent getTextComponent(LineNumberView view) {
		return view.textComponent;
	}

	/** Takes the text component's font and resizes for the number of lines. */
	static void reset(LineNumberView view) {
		view.setFont(view.textComponent.getFont());
		view.revalidate();
	}

	/** Repaints from the given line on; when lines came or went the width may change too. */
	static void updateLines(LineNumberView view, int line, boolean linesChanged) {
		if (linesChanged) {
			view.revalidate();
		}
		view.repaint();
	}

	public Dimension getPreferredSize() {
		int lines = textComponent.getDocument().getDefaultRootElement().getElementCount();
		// Wide enough for the largest number: 120 lines means the width of "120" plus 10 pixels.
		int width = getFontMetrics(getFont()).stringWidth(String.valueOf(lines)) + 2 * MARGIN;
		// The same height as the text component, so the numbers line up with their lines when
		// scrolled.
		return new Dimension(width, textComponent.getPreferredSize().height);
	}

	protected void paintComponent(Graphics g) {
		Element root = textComponent.getDocument().getDefaultRootElement();
		FontMetrics metrics = g.getFontMetrics(getFont());
		Rectangle clip = g.getClipBounds();
		g.setFont(getFont());
		g.setColor(getForeground());
		for (int i = 0; i < root.getElementCount(); i++) {
			try {
				Rectangle r = textComponent.modelToView(root.getElement(i).getStartOffset());
				// Lines are in order, so once one starts below the clip, or has no position, the
				// rest are not drawn.
				if (r == null || r.y > clip.y + clip.height) {
					break;
				}
				// Lines wholly above the clip are skipped without drawing.
				if (r.y + r.height >= clip.y) {
					String number = String.valueOf(i + 1);
					// Right-aligned, with the baseline the descent above the bottom of the line.
					g.drawString(number, getWidth() - MARGIN - metrics.stringWidth(number), r.y + r.height - metrics.getDescent());
				}
			} catch (BadLocationException e) {
				// An offset the text no longer has ends the painting.
				break;
			}
		}
	}
}
