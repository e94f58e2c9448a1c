/*
 * Panel that paints a logo scaled down to fit inside a 10-pixel inset on each side and centered,
 * then a 16-pixel button icon in the top right corner. The scaled copy is cached and rebuilt only
 * when the panel size changes. setImage stores a new source and resets the cached size so the next
 * paint rebuilds it. The icon is chosen from the owner's pressed and hover flags, which
 * LogoHoverListener keeps.
 */
package com.calnobex.commons.report.props.views;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.AreaAveragingScaleFilter;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

final class LogoPanel extends JPanel {

	private int cachedHeight;
	private int sourceHeight;
	private int sourceWidth;
	private int cachedWidth;
	private Image scaledImage;
	private Image sourceImage;
	private final PersonInfoPanelView owner;
	private int imageX;
	private int imageY;

	private LogoPanel( PersonInfoPanelView owner ) {
		this.owner = owner;
	}

	public void paint( Graphics g ) {
		super.paint( g );

		if( sourceImage != null ) {
			Graphics2D g2 = (Graphics2D) g;

			int width = getWidth();
			int height = getHeight();

			// Rescaling is costly, so it happens only on the first paint after a resize or a new
			// image.
			if( cachedWidth != width || cachedHeight != height ) {
				cachedWidth = width;
				cachedHeight = height;

				// Example: a 400x200 source in a 220x120 panel gives wScale 0.5 and hScale 0.5, so
				// the image is 200x100 and drawn at (10,10).
				double wScale = (width - 20) / (double) sourceWidth;
				double hScale = (height - 20) / (double) sourceHeight;

				double scale = Math.min( wScale, hScale );
				// Capping at 1 means a small logo is never enlarged, only centered.
				scale = Math.min( scale, 1 );
				width = (int) (sourceWidth * scale);
				height = (int) (sourceHeight * scale);

				// The area-averaging filter gives a smoothed reduction; createImage builds the
				// result from the filtered image source.
				scaledImage = scaleImage( sourceImage, new AreaAveragingScaleFilter( width, height ) );

				imageX = (cachedWidth - width) / 2;
				imageY = (cachedHeight - height) / 2;
			}

			g2.drawImage( scaledImage, imageX, imageY, this );

			// Button icon in the top right corner
			int buttonSize = 16;
			// The icon sits 2 pixels from the top and right edges, matching the square
			// LogoHoverListener tests for hits.
			int buttonX = cachedWidth - buttonSize - 2;
			int buttonY = 2;
			// Pressed takes precedence over hovered, and the default icon is used when neither
			// flag is set.
			ImageIcon icon = (PersonInfoPanelView.isPressed( owner ) ? PersonInfoPanelView.getPressedIcon() : (PersonInfoPanelView.isHovered( owner ) ? PersonInfoPanelView.getHoverIcon() : PersonInfoPanelView.getDefaultIcon()));
			g2.drawImage( icon.getImage(), buttonX, buttonY, icon.getIconWidth(), icon.getIconHeight(), this );
		}
	}

	public int getButtonSize() {
		return 16;
	}

	private Image scaleImage( Image src, ImageFilter filter ) {
		return createImage( new FilteredImageSource( src.getSource(), filter ) );
	}

	/**
	 * The second argument is ignored; this constructor lets package code reach the private one.
	 */
	LogoPanel( PersonInfoPanelView owner, DialogComponentListener marker ) {
		this( owner );
	}

	static void setImage( LogoPanel imagePanel, BufferedImage logo ) {
		imagePanel.setSourceImage( logo );
	}

	private void setSourceImage( BufferedImage sourceImage ) {
		if( sourceImage != null ) {
			this.sourceImage = sourceImage;

			sourceWidth = sourceImage.getWidth();
			sourceHeight = sourceImage.getHeight();

			if( PDFReportSettingsPanelView.controlFlag)
				this.sourceImage = null;
		}
		else
			this.sourceImage = null;

		// A cached size of -1 never equals a real panel size, so the next paint always rescales.
		cachedWidth = -1;
		cachedHeight = -1;
		repaint();
	}
}
