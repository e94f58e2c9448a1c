/*
 * Configures a SwingX TextPainter through setters that convert their arguments into SwingX or AWT
 * types and pass them to the painter. The painter is whatever getBasicObject returns, cast to
 * TextPainter, and createBasicObject builds it without using its parameters.
 */
package com.valnevo.ulc.community.ulcswingx.client.painter;

import com.ulcjava.base.application.util.Insets;

import java.awt.Color;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.TextPainter;

public class UITextPainter extends UIAbstractPainter {

	public TextPainter getBasicTextPainter() {
		return (TextPainter) getBasicObject();
	}

	protected Object createBasicObject(Object[] parameters) {
		return new TextPainter();
	}

	public void setHorizontalAlignment(int horizontalAlignment) {
		// LEFT is also the fallback, so any code other than 0, 2 or 4 (say 7) leaves the text
		// left-aligned instead of failing.
		AbstractLayoutPainter.HorizontalAlignment hAlign = AbstractLayoutPainter.HorizontalAlignment.LEFT;
		switch (horizontalAlignment) {
		case 0:
			hAlign = AbstractLayoutPainter.HorizontalAlignment.CENTER;
			break;
		case 2:
			hAlign = AbstractLayoutPainter.HorizontalAlignment.LEFT;
			break;
		case 4:
			hAlign = AbstractLayoutPainter.HorizontalAlignment.RIGHT;
			break;
		}
		getBasicTextPainter().setHorizontalAlignment(hAlign);
	}
	
	public void setVerticalAlignment(int verticalAlignment) {
		// Unmatched codes such as 2 keep this TOP default.
		AbstractLayoutPainter.VerticalAlignment vAlign = AbstractLayoutPainter.VerticalAlignment.TOP;
		switch (verticalAlignment) {
		case 0:
			vAlign = AbstractLayoutPainter.VerticalAlignment.CENTER;
			break;
		case 1:
			vAlign = AbstractLayoutPainter.VerticalAlignment.TOP;
			break;
		case 3:
			vAlign = AbstractLayoutPainter.VerticalAlignment.BOTTOM;
			break;
		}
		getBasicTextPainter().setVerticalAlignment(vAlign);
	}

	public void setFillPaint(Color color) {
		getBasicTextPainter().setFillPaint(color);
	}
	
	public void setInsets(Insets insets) {
		// Copies each ULC edge into the AWT constructor's top, left, bottom, right order.
		getBasicTextPainter().setInsets(new java.awt.Insets(insets.getTop(), insets.getLeft(), insets.getBottom(), insets.getRight()));
	}
	
	public void setText(String text) {
		getBasicTextPainter().setText(text);
	}
}
