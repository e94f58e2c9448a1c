/*
 * Border that paints a page preview into the component. The page is drawn as a white rectangle
 * with a black outline, with the page's aspect ratio, fitted inside a 5-pixel inset and centered.
 * A grey rectangle inside it marks the area left between the four margins. All values are read
 * from the settings panel's spinners on every paint, so a repaint shows the current settings.
 */
package com.calnobex.commons.report.props.views;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.border.EmptyBorder;

class RatioPreviewBorder extends EmptyBorder {

	private final Color borderColor = new Color( 0.7f, 0.7f, 0.7f );
	private final PDFReportSettingsPanelView panel;

	RatioPreviewBorder(PDFReportSettingsPanelView panel) {
		super( 0, 0, 0, 0 );
		this.panel = panel;
	}

	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height ) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		double pageWidth = ((Double) PDFReportSettingsPanelView.getPageWidthSpinner( panel ).getValue()).doubleValue();
		double pageHeight = ((Double) PDFReportSettingsPanelView.getPageHeightSpinner( panel ).getValue()).doubleValue();

		double w;
		double h;
		// Landscape pages are fitted to the width and portrait or square pages to the height. For
		// example, a 29.7 by 21 page in a 210x160 component gives w 200, h about 141.4, frontX 5
		// and frontY about 9.3.
		if( pageWidth > pageHeight ) {
			w = width - 10;
			h = w * (pageHeight / pageWidth);

			if( PDFReportSettingsPanelView.controlFlag) {
				h = height - 10;
				w = h * (pageWidth / pageHeight);
			}
		}
		else {
			h = height - 10;
			w = h * (pageWidth / pageHeight);
		}

		double frontX = (width - w) / 2;
		double frontY = (height - h) / 2;

		double left = ((Double) PDFReportSettingsPanelView.getLeftMarginSpinner( panel ).getValue()).doubleValue();
		double right = ((Double) PDFReportSettingsPanelView.getRightMarginSpinner( panel ).getValue()).doubleValue();
		double top = ((Double) PDFReportSettingsPanelView.getTopMarginSpinner( panel ).getValue()).doubleValue();
		double bottom = ((Double) PDFReportSettingsPanelView.getBottomMarginSpinner( panel ).getValue()).doubleValue();

		// marginWidth is the scaled vertical extent between the top and bottom margins, and
		// marginHeight the horizontal extent between left and right; drawRect below uses them as
		// height and width.
		double marginWidth = (pageHeight - (top + bottom)) * h / pageHeight;
		double marginHeight = (pageWidth - (left + right)) * w / pageWidth;

		// marginX is the y coordinate of the margin rectangle and marginY its x coordinate,
		// matching their order in drawRect.
		double marginX = frontY + top * (h / pageHeight);
		double marginY = frontX + left * (w / pageWidth);

		g2d.setColor( Color.WHITE );
		// Coordinates are truncated to ints, so edges can shift by up to a pixel.
		g2d.fillRect( (int) frontX, (int) frontY, (int) w, (int) h );

		g2d.setColor( Color.BLACK );
		g2d.drawRect( (int) frontX, (int) frontY, (int) w, (int) h );

		g2d.setColor( borderColor );
		g2d.drawRect( (int) marginY, (int) marginX, (int) marginHeight, (int) marginWidth );
	}
}
