/*
 * Slides a component in or out along a direction chosen by a position code, driven by an animation
 * timing source. The proxy builds a mover from the component, its parent, the position and a
 * border width. The mover keeps a start point and a travel distance: it refreshes the start when
 * something else moves the component and the distance when the component is resized. On each
 * timing event it places the component at start plus distance times the fraction, and it stops
 * listening between begin and end.
 */
package com.valnevo.ulc.slideinpanel.view;

import com.ulcjava.base.client.UIComponent;
import com.ulcjava.base.client.animation.UIAbstractAnimationTimingTarget;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import org.jdesktop.animation.timing.TimingTarget;

public class UIComponentMover extends UIAbstractAnimationTimingTarget {

    /**
     * Expects exactly four arguments: the moving component, its parent, the position code and the
     * border width. The asserts run only with assertions enabled; otherwise a wrong type fails at
     * the cast.
     */
    protected Object createBasicObject(Object[] inArguments) {
        if (inArguments.length != 4) {
            throw new IllegalStateException("expected 4 elements in argument for crateBasicObject invocation.");
        }
        assert inArguments[0] instanceof UIComponent;
        assert inArguments[1] instanceof UIComponent;
        assert inArguments[2] instanceof Integer;
        assert inArguments[3] instanceof Integer;
        UIComponent uiComponent = (UIComponent)inArguments[0];
        UIComponent uiParent = (UIComponent)inArguments[1];
        Integer position = (Integer)inArguments[2];
        Integer border = (Integer)inArguments[3];
        // Both components are the container-level ones, so the mover moves whatever wraps the
        // component.
        return new Mover(position, border, uiComponent.getBasicComponentForContainer(), uiParent.getBasicComponentForContainer());
    }

    public class Mover implements TimingTarget {
        private final int fPosition;
        private final int fBorder;
        private final Component fComponent;
        private final Component fParent;
        /**
         * Start and distance begin at 0 and change only through the listener below: moves refresh
         * the start and resizes refresh the distance.
         */
        private int fStartX;
        private int fStartY;
        private int fDeltaX;
        private int fDeltaY;
        private final ComponentAdapter fListener;
        /**
         * The last location this mover set or computed, used to tell its own moves apart from
         * outside ones.
         */
        private int fLastX;
        private int fLastY;

        public Mover(int inPosition, int inBorder, Component inComponent, Component inParent) {
            fPosition = inPosition;
            fBorder = inBorder;
            fComponent = inComponent;
            fParent = inParent;
            fStartX = 0;
            fStartY = 0;
            fLastX = 0;
            fLastY = 0;
            fDeltaX = 0;
            fDeltaY = 0;
            fListener = new ComponentAdapter() {
                public void componentMoved(ComponentEvent inEvent) {
                    // A move to any place other than fLastX, meaning the last animated spot or the
                    // last computed start, recomputes the start from the parent's current
                    // geometry; each axis is checked on its own.
                    if (fComponent.getX() != fLastX){
                        fStartX = getStartX();
                        fLastX = fStartX;
                    }
                    if (fComponent.getY() != fLastY){
                        fStartY = getStartY();
                        fLastY = fStartY;
                    }
                }

                public void componentResized(ComponentEvent inEvent) {
                    fDeltaX = getDeltaX();
                    fDeltaY = getDeltaY();
                }
            };
            fComponent.addComponentListener(fListener);
        }

        /**
         * Only the axes the direction uses are updated; the other keeps its last value. For
         * example, with position 13, start x 790 and distance 180, a fraction of 0.5 gives x 700
         * and a fraction of 1 gives x 610.
         */
        public void timingEvent(float inFraction) {
            // positions 11 to 18 run clockwise, starting at the top edge
            switch (fPosition) {
                case 11 : {
                    fLastY = Math.round(fStartY + fDeltaY * inFraction);
                    break;
                }
                case 12 : {
                    fLastX = Math.round(fStartX - fDeltaX * inFraction);
                    fLastY = Math.round(fStartY + fDeltaY * inFraction);
                    break;
                }
                case 13 : {
                    fLastX = Math.round(fStartX - fDeltaX * inFraction);
                    break;
                }
                case 14 : {
                    fLastX = Math.round(fStartX - fDeltaX * inFraction);
                    fLastY = Math.round(fStartY - fDeltaY * inFraction);
                    break;
                }
                case 15 : {
                    fLastY = Math.round(fStartY - fDeltaY * inFraction);
                    break;
                }
                case 16 : {
                    fLastX = Math.round(fStartX + fDeltaX * inFraction);
                    fLastY = Math.round(fStartY - fDeltaY * inFraction);
                    break;
                }
                case 17 : {
                    fLastX = Math.round(fStartX + fDeltaX * inFraction);
                    break;
                }
                case 18 : {
                    fLastX = Math.round(fStartX + fDeltaX * inFraction);
                    fLastY = Math.round(fStartY + fDeltaY * inFraction);
                    break;
                }
                // A code outside 11 to 18 fails on the first timing event, not when the mover is
                // built.
                default : {
                    throw new IllegalStateException("unknown position");
                }
            }
            fComponent.setLocation(fLastX, fLastY);
        }

        /**
         * Detaching the listener keeps the animation's own moves from recomputing the start; end
         * reattaches it.
         */
        public void begin() {
            fComponent.removeComponentListener(fListener);
        }

        public void end() {
            fComponent.addComponentListener(fListener);
        }

        public void repeat() {
        }

        /**
         * The start x leaves only fBorder pixels of the component over the parent's edge, or
         * centres the component for the top and bottom codes. For example, a parent at x 0 with
         * width 800 and border 10 gives 790 for codes 12 to 14, and a 200-wide component gives
         * -190 for codes 16 to 18.
         */
        private int getStartX() {
            switch (fPosition) {
                case 11 : {
                    return fParent.getX() + (fParent.getWidth() - fComponent.getWidth()) / 2;
                }
                case 12 : {
                    return fParent.getX() + fParent.getWidth() - fBorder;
                }
                case 13 : {
                    return fParent.getX() + fParent.getWidth() - fBorder;
                }
                case 14 : {
                    return fParent.getX() + fParent.getWidth() - fBorder;
                }
                case 15 : {
                    return fParent.getX() + (fParent.getWidth() - fComponent.getWidth()) / 2;
                }
                case 16 : {
                    return fParent.getX() - fComponent.getWidth() + fBorder;
                }
                case 17 : {
                    return fParent.getX() - fComponent.getWidth() + fBorder;
                }
                case 18 : {
                    return fParent.getX() - fComponent.getWidth() + fBorder;
                }
                default : {
                    throw new IllegalStateException("unknown position");
                }
            }
        }

        /**
         * Applies the same rule vertically: codes 11, 12 and 18 hang the component above the
         * parent's top, codes 14 to 16 below its bottom, and codes 13 and 17 centre it.
         */
        private int getStartY() {
            switch (fPosition) {
                case 11 : {
                    return fParent.getY() - fComponent.getHeight() + fBorder;
                }
                case 12 : {
                    return fParent.getY() - fComponent.getHeight() + fBorder;
                }
                case 13 : {
                    return fParent.getY() + (fParent.getHeight() - fComponent.getHeight()) / 2;
                }
                case 14 : {
                    return fParent.getY() + fParent.getHeight() - fBorder;
                }
                case 15 : {
                    return fParent.getY() + fParent.getHeight() - fBorder;
                }
                case 16 : {
                    return fParent.getY() + fParent.getHeight() - fBorder;
                }
                case 17 : {
                    return fParent.getY() + (fParent.getHeight() - fComponent.getHeight()) / 2;
                }
                case 18 : {
                    return fParent.getY() - fComponent.getHeight() + fBorder;
                }
                default : {
                    throw new IllegalStateException("unknown position");
                }
            }
        }

        /**
         * The distance is the width less the border on both sides, so a 200-wide component with
         * border 10 travels 180.
         */
        private int getDeltaX() {
            return fComponent.getWidth() - 2 * fBorder;
        }

        private int getDeltaY() {
            return fComponent.getHeight() - 2 * fBorder;
        }
    }
}
