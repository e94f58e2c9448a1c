/*
 * Mouse listener for the person info panel that tracks whether the pointer is over a small square
 * button in the top right corner of the logo panel, and whether the left button is held down
 * there. The hover and pressed flags live on PersonInfoPanelView, and each change repaints the
 * panel so LogoPanel can pick the matching icon. Moving over the button with a logo present shows
 * a hand cursor and the tooltip. Releasing while pressed resets the logo settings and clears the
 * logo.
 */
package com.calnobex.commons.report.props.views;

import com.calnobex.commons.report.util.AdvTemplateStringKey;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

class LogoHoverListener extends MouseInputAdapter {

	private static final String tooltipKey
			= decode( "" );

	/**
	 * The tooltip text is looked up once per listener instance, from the key decoded when the
	 * class loads.
	 */
	private final String tooltip = new AdvTemplateStringKey( tooltipKey ).getString();

	private int hoverMargin;
	private int hoverHeight;
	private final PersonInfoPanelView panel;

	public LogoHoverListener( PersonInfoPanelView panel, int size ) {
		this.panel = panel;
		hoverMargin = 2;
		// The hit square spans hoverMargin to hoverHeight from the top edge and from the right
		// edge; with size 16 the pointer must lie strictly between 2 and 18 pixels on both axes.
		hoverHeight = 2 + size;
	}

	// Strings are stored XOR-encoded
	private static String decode( String encoded ) {
		char[] chars = encoded.toCharArray();
		for( int i = 0; i < chars.length; i++ ) {
			int key;
			switch( i % 5 ) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 69;
					break;
				case 2:
					key = 113;
					break;
				case 3:
					key = 94;
					break;
				default:
					key = 30;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String( chars ).intern();
	}

	public void mouseDragged( MouseEvent e ) {
		updatePressed( e );
	}

	public void mouseEntered( MouseEvent e ) {
		updatePressed( e );
	}

	public void mouseExited( MouseEvent e ) {
		PersonInfoPanelView.setHovered( panel, false );
		panel.setCursor( Cursor.getPredefinedCursor( 0 ) );

		clearPressed();
	}

	public void mousePressed( MouseEvent e ) {
		updatePressed( e );
	}

	public void mouseReleased( MouseEvent e ) {
		// Pressed is only true when the left button went down inside the button square and the
		// pointer has stayed there, so this acts as a click on the button.
		if( PersonInfoPanelView.isPressed( panel ) ) {
			PersonInfoPanelView.getLogoSettings( panel ).resetLogo();
			panel.setLogo( null );
		}

		clearPressed();
	}

	public void mouseMoved( MouseEvent e ) {
		if( PersonInfoPanelView.getLogoImage( panel ) != null && updateHover( e ) ) {
			panel.setCursor( Cursor.getPredefinedCursor( 12 ) );
			PersonInfoPanelView.getLogoPanel( panel ).setToolTipText( tooltip );
			if( !PDFReportSettingsPanelView.controlFlag )
				return;
		}

		panel.setCursor( Cursor.getPredefinedCursor( 0 ) );
		PersonInfoPanelView.getLogoPanel( panel ).setToolTipText( null );
	}

	private boolean updateHover( MouseEvent e ) {
		Point mouse = e.getPoint();
		// For example, a logo panel 200 wide with size 16 gives a hit when 182 < x < 198 and 2 < y
		// < 18.
		boolean newHover = (PersonInfoPanelView.getLogoPanel( panel ).getWidth() - hoverHeight < mouse.x && mouse.x < PersonInfoPanelView.getLogoPanel( panel ).getWidth() - hoverMargin && hoverMargin < mouse.y && mouse.y < hoverHeight);

		// Repaints only when the hover state flips, not on every mouse move.
		if( PersonInfoPanelView.isHovered( panel ) != newHover ) {
			PersonInfoPanelView.setHovered( panel, newHover );
			panel.repaint();
		}

		return newHover;
	}

	private void updatePressed( MouseEvent e ) {
		// updateHover runs first, so the hover flag is current before pressed is set from it and
		// the left-button test.
		PersonInfoPanelView.setPressed( panel, updateHover( e ) && SwingUtilities.isLeftMouseButton( e ) );
		panel.repaint();
	}

	private void clearPressed() {
		PersonInfoPanelView.setPressed( panel, false );
		panel.repaint();
	}
}
