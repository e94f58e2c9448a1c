/*
 * Places and sizes a border-layout pane from the server and reports its actual bounds back. Bounds
 * go to the container component. An observer queues the container's current bounds with the
 * session whenever the pane or one of its ancestors moves or resizes.
 */
package com.valnevo.ulc.slideinpanel.view;

import com.ulcjava.base.client.IDirtyDataOwner;
import com.ulcjava.base.client.UIBorderLayoutPane;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

public class UIAnimatedPane extends UIBorderLayoutPane {

    protected void preInitializeState() {
        super.preInitializeState();
        BoundsObserver observer = new BoundsObserver();
        getBasicComponent().addComponentListener(observer);
        getBasicComponent().addHierarchyBoundsListener(observer);
    }

    /**
     * When a separate container wraps the basic component, the inner one gets only the size, at
     * origin 0,0, because its location is relative to the container; validate then lays out the
     * children at the new size.
     */
    public void setBounds(Rectangle inBounds) {
        Component componentForContainer = getBasicComponentForContainer();
        componentForContainer.setBounds(inBounds);
        if (componentForContainer != getBasicComponent()) {
            getBasicComponent().setBounds(new Rectangle(0, 0, inBounds.width, inBounds.height));
        }
        getBasicComponent().validate();
    }

    public Rectangle getBounds() {
        return getBasicComponentForContainer().getBounds();
    }

    private class BoundsObserver extends ComponentAdapter implements IDirtyDataOwner, HierarchyBoundsListener {

        public void componentResized(ComponentEvent inEvent) {
            getSession().addDirtyDataOwner(this);
        }

        public void componentMoved(ComponentEvent inEvent) {
            getSession().addDirtyDataOwner(this);
        }

        /**
         * Reads the bounds at flush time, so the value sent is the latest one rather than the one
         * current when the event was queued.
         */
        public void flushDirtyData() {
            updateStateULC("bounds", getBasicComponentForContainer().getBounds());
        }

        public void ancestorMoved(HierarchyEvent inEvent) {
            getSession().addDirtyDataOwner(this);
        }

        public void ancestorResized(HierarchyEvent inEvent) {
            getSession().addDirtyDataOwner(this);
        }
    }
}
