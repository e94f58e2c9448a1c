/*
 * Fires ENTER and EXIT trigger events for an animator as the pointer enters or leaves a component.
 * ENTER waits for a delay, and a strip of hidden width is ignored when leaving. The proxy unpacks
 * six arguments into a trigger and attaches it as mouse and motion listener to the component and
 * its descendants, so moving between children reaches the same trigger. Entering starts a one-shot
 * timer that fires ENTER only if the pointer is still over the component. Leaving fires EXIT
 * unless a drag is in progress, in which case the release decides.
 */
package com.valnevo.ulc.slideinpanel.view;

import com.ulcjava.base.client.UIComponent;
import com.ulcjava.base.client.UIProxy;
import com.ulcjava.base.client.animation.UIAnimator;

import java.awt.Component;
import java.awt.Container;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.triggers.MouseTriggerEvent;
import org.jdesktop.animation.timing.triggers.Trigger;

public class UISmartMouseTrigger extends UIProxy {

    protected Object createBasicObject(Object[] inArguments) {
        assert inArguments.length == 6;
        UIComponent component = (UIComponent)inArguments[0];
        // The numbers and the flag are parsed from their text; Boolean.valueOf gives false for any
        // text other than true, in any letter case.
        int hiddenBorder = Integer.valueOf(inArguments[1].toString());
        UIAnimator animator = (UIAnimator)inArguments[2];
        MouseTriggerEvent event = (MouseTriggerEvent)inArguments[3];
        boolean autoReverse = Boolean.valueOf(inArguments[4].toString());
        int expandDelay = Integer.valueOf(inArguments[5].toString());
        return addTrigger((Component)component.getBasicObject(), hiddenBorder,
                          animator.getBasicAnimator(), event, autoReverse, expandDelay);
    }

    /*
     * Adds the trigger as mouse listener to the component and all of its descendants.
     */
    public static SmartMouseTrigger addTrigger(Component inComponent, int inHiddenBorder, Animator inAnimator,
                                               MouseTriggerEvent inEvent, boolean inAutoReverse, int inExpandDelay) {
        final SmartMouseTrigger smt = new SmartMouseTrigger(inComponent, inHiddenBorder,
                                                            inAnimator, inEvent, inAutoReverse, inExpandDelay);
        // Only children present at this call get the listener; components added later are not
        // covered.
        attachMouseListenerToComponentTree(inComponent, smt);
        return smt;
    }

    // JXLayer components are skipped, but their children still get the listeners
    private static void attachMouseListenerToComponentTree(Component inComponent, SmartMouseTrigger inTrigger) {
        if (!inComponent.getClass().getName().contains("JXLayer")) {
            inComponent.addMouseMotionListener(inTrigger);
            inComponent.addMouseListener(inTrigger);
        }
        if (inComponent instanceof Container) {
            Container cont = (Container) inComponent;
            for (Component child : cont.getComponents()) {
                attachMouseListenerToComponentTree(child, inTrigger);
            }
        }
    }

    public static class SmartMouseTrigger extends Trigger implements MouseListener, MouseMotionListener {
        private final Component fComponent;
        /**
         * True from a fired ENTER until a fired EXIT; while it is set, entries into children do
         * not restart the delay.
         */
        private boolean fIsIn;
        private boolean fIsDragging;
        private final int fHiddenBorder;
        private Timer fTimer;
        private int fExpandDelay;

        public SmartMouseTrigger(Component inComponent, int inHiddenBorder, Animator inAnimator, MouseTriggerEvent inEvent,
                                 boolean inAutoReverse, int inExpandDelay) {
            super(inAnimator, inEvent, inAutoReverse);
            fComponent = inComponent;
            fHiddenBorder = inHiddenBorder;
            fExpandDelay = inExpandDelay;
        }

        /**
         * Applies only to timers started after this call.
         */
        public void setExpandDelay(int inExpandDelay) {
            fExpandDelay = inExpandDelay;
        }

        // empty MouseListener implementation
        public void mouseClicked(MouseEvent inEvent) {
        }

        public void mousePressed(MouseEvent inEvent) {
        }

        public void mouseMoved(MouseEvent e) {
        }

        public void mouseDragged(MouseEvent e) {
            // While dragging, exits are ignored, so a drag that leaves the component fires no EXIT
            // until release.
            fIsDragging = true;
        }

        public void mouseReleased(MouseEvent inEvent) {
            fIsDragging = false;
            // An exit skipped during the drag is handled here if the pointer was released outside
            // the component.
            if (!isInComponentBounds(inEvent)) {
                mouseExited(inEvent);
            }
        }

        private boolean isInComponentBounds(MouseEvent inEvent) {
            // Converts the event point from its source child into the component's own coordinates,
            // which contains expects.
            return isInComponentBounds(SwingUtilities.convertPoint((Component)inEvent.getSource(), inEvent.getPoint(), fComponent));
        }

        private boolean isInComponentBounds(Point inPoint) {
            return fComponent.contains(inPoint);
        }

        public synchronized void mouseEntered(MouseEvent inEvent) {
            if (fIsIn) {
                return;
            }
            // Stopping the old timer leaves only one delayed check pending.
            if (fTimer != null) {
                fTimer.stop();
            }

            // fire ENTER only if the pointer is still inside after the expand delay
            fTimer = new Timer(fExpandDelay, new ActionListener() {
                public void actionPerformed(ActionEvent inActionEvent) {
                    // The check uses the live pointer position rather than the event's, since the
                    // pointer may have left during the delay.
                    Point location = MouseInfo.getPointerInfo().getLocation();
                    SwingUtilities.convertPointFromScreen(location, fComponent);
                    if (isInComponentBounds(location)) {
                        fIsIn = true;
                        fire(MouseTriggerEvent.ENTER);
                    }
                }
            });
            fTimer.setRepeats(false);
            fTimer.start();
        }

        public synchronized void mouseExited(MouseEvent inEvent) {
            if (fIsIn && !fIsDragging) {
                Rectangle bounds = fComponent.getBounds();
                // The last fHiddenBorder pixels of the width count as outside; for a 200-wide
                // component with border 10, x values 0 to 189 are inside.
                bounds.setBounds(0, 0, bounds.width - fHiddenBorder, bounds.height);
                Point point = inEvent.getPoint();
                Component source = (Component)inEvent.getSource();
                if (source != fComponent) {
                    // Screen origins shift the point from the child's coordinates to the
                    // component's; getLocationOnScreen needs both components to be showing.
                    Point component_origin = fComponent.getLocationOnScreen();
                    Point source_origin = source.getLocationOnScreen();
                    point.translate(source_origin.x - component_origin.x, source_origin.y - component_origin.y);
                }
                // Both the bounds and the point are in this component's own coordinates.
                if (!bounds.contains(point)) {
                    // Only a point outside the shrunk bounds ends the in state; moving into a
                    // child keeps the point inside, so no EXIT fires.
                    fIsIn = false;
                    fire(MouseTriggerEvent.EXIT);
                }
            }
        }

    }
}
