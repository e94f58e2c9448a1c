package com.valnevo.ulc.slideinpanel.application.view;

import com.ulcjava.base.application.ULCBorderLayoutPane;
import com.ulcjava.base.application.util.Rectangle;
import com.ulcjava.base.server.IDispatcher;

/**
 * A pane that provides setters to animate bounds.
 * It is used for the SlideInPane to animate their bounds during sliding out and in.
 *
 */
public class ULCAnimatedPane extends ULCBorderLayoutPane {
	private Rectangle bounds;

    @Override
	protected String typeString() {
        return "com.valnevo.ulc.slideinpanel.view.UIAnimatedPane";

    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        // The bounds are sent on every full upload so the client pane starts at the last position
        // known to the server.
        setStateUI("bounds", null, bounds);
    }

    /**
     * Get bounds of this Component.
     * @return rectangle containing bounds of this component
     */
    public Rectangle getBounds() {
        return bounds;
    }

    /**
     * Set bounds of this Component.
     * @param newBounds boundaries of this component
     */
    public void setBounds(Rectangle newBounds) {
        // setStateUI only sends the value when it differs from the old one and returns the value
        // to keep.
        bounds = (Rectangle) setStateUI("bounds", bounds, newBounds);
    }

    /**
     * Called by the dispatcher when the client reports new bounds, so the field is updated without
     * sending them back to the client.
     */
    protected void updateBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    protected IDispatcher createDispatcher() {
        return new ULCAnimatedPaneDispatcher();
    }

    protected class ULCAnimatedPaneDispatcher extends ULCBorderLayoutPaneDispatcher {
        protected ULCAnimatedPaneDispatcher() {
            super(ULCAnimatedPane.this);
        }

        /**
         * Entry point for bounds updates coming from the client; final so subclasses cannot
         * intercept the call.
         */
        public final void updateBounds(Rectangle bounds) {
            ULCAnimatedPane.this.updateBounds(bounds);
        }
    }
}
