package com.calnobex.commons.dynatags.views;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * FocusListener for the code text pane that
 * controls the blink rate and visibility of its caret.
 */
class CaretFocusListener implements FocusListener {
    
    private final CodePanelView view;
    private final int blinkRate;

    /**
     * Constructs a new <code>CaretFocusListener</code>
     * with a blink rate.
     *
     * @param slowBlinkRate  the blink rate used while the pane has focus
     */
    CaretFocusListener(CodePanelView view, int slowBlinkRate) {
        super();
        this.view = view;
        this.blinkRate = slowBlinkRate;
    }
    
    /**
     * Called when the component containing the caret gains 
     * focus. Sets the stored blink rate and makes the caret visible.
     */
    public void focusGained(FocusEvent e) {
        // Set the caret blink rate
    	CodePanelView.getContentTextPane( view ).getCaret().setBlinkRate( blinkRate );
    	CodePanelView.getContentTextPane( view ).getCaret().setVisible( true );
    }
    
    /**
     * Called when the component containing the caret loses 
     * focus. Sets the caret's blink rate to zero, hides the caret,
     * and then restores the stored blink rate.
     */
    public void focusLost(FocusEvent e) {
    	CodePanelView.getContentTextPane( view ).getCaret().setBlinkRate( 0 );
    	CodePanelView.getContentTextPane( view ).getCaret().setVisible( false );
    	CodePanelView.getContentTextPane( view ).getCaret().setBlinkRate( blinkRate );
    }
}
