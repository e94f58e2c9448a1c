/*
 * Extends a layered pane so children can be placed with simple constraint arrays. A three-element
 * array marks a slider with a position code and border; any other array gives a layer, x, y, width
 * and height, each absolute or a fraction of the pane. Each child added through an array gets its
 * own resize listener on the pane. That listener recomputes the child's bounds from the pane's new
 * size: relative bounds through calculate, sliders at their collapsed spot on the chosen edge. The
 * pane's preferred and minimum sizes are the largest of its children's.
 */
package com.valnevo.ulc.slideinpanel.view;

import com.ulcjava.base.client.UIComponent;
import com.ulcjava.base.client.UILayeredPane;
import com.ulcjava.base.shared.internal.Anything;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public final class UILayeredPaneExtension extends UILayeredPane {

    /**
     * Ignores the arguments and builds the extended basic pane, whose sizes follow its children.
     */
    protected Object createBasicObject(Object[] inArguments) {
        return new BasicLayeredPaneExtension();
    }

    protected void postInitializeState() {
        super.postInitializeState();
    }

    /**
     * Constraint objects pass through unchanged, while an array is turned into one with layer, x,
     * y, width and height entries. Any other constraint must be an array, and a non-slider array
     * needs at least five elements.
     */
    protected void addComponent(UIComponent inComponent, Object inConstraints, int index) {
        Anything result = new Anything();
        if (inConstraints instanceof Anything){
            result = (Anything)inConstraints;
        } else {
            Object[] data = (Object[])inConstraints;
            result.put("layer", data[0]);
            if (data.length == 3) {
                // slider: placed off screen until the SliderAdjuster positions it
                result.put("x", -2000);
                Dimension preferredSize = inComponent.getBasicComponent().getPreferredSize();
                result.put("width", preferredSize.getWidth());
                result.put("height", preferredSize.getHeight());
                result.put("y", -2000);

                // Position and border are parsed from their text, so Integer and String values
                // both work; anything else fails with a NumberFormatException.
                int position = Integer.valueOf(data[1].toString());
                int border = Integer.valueOf(data[2].toString());
                getBasicLayeredPane().addComponentListener(new SliderAdjuster(inComponent, position, border));
            } else {
                // Initial bounds use the pane's size at add time. With a pane 800 wide, an x of
                // 0.5f gives 400 and a width of Integer 200 gives 200.
                result.put("x", calculate((Number)data[1], getBasicLayeredPane().getWidth()));
                result.put("y", calculate((Number)data[2], getBasicLayeredPane().getHeight()));
                result.put("width", calculate((Number)data[3], getBasicLayeredPane().getWidth()));
                result.put("height", calculate((Number)data[4], getBasicLayeredPane().getHeight()));
                // Keeps the raw numbers rather than the computed ones, so fractions are reapplied
                // after each resize.
                getBasicLayeredPane().addComponentListener(new SizeAdjuster(inComponent, (Number)data[1], (Number)data[2], (Number)data[3], (Number)data[4]));
            }
        }
        super.addComponent(inComponent, result, index);
    }

    public class BasicLayeredPaneExtension extends BasicLayeredPane {

        public BasicLayeredPaneExtension() {
            super(UILayeredPaneExtension.this);
        }

        /**
         * Width and height are maximised separately, so children of 100x300 and 200x50 give
         * 200x300; with no children the result is 0x0.
         */
        public Dimension getPreferredSize() {
            double h = 0;
            double w = 0;
            for (Component component : getComponents()) {
                Dimension preferredSize = component.getPreferredSize();
                h = Math.max(h, preferredSize.getHeight());
                w = Math.max(w, preferredSize.getWidth());
            }
            Dimension dimension = new Dimension();
            dimension.setSize(w, h);
            return dimension;
        }

        /**
         * Same rule, applied to minimum sizes.
         */
        public Dimension getMinimumSize() {
            double h = 0;
            double w = 0;
            for (Component component : getComponents()) {
                Dimension minSize = component.getMinimumSize();
                h = Math.max(h, minSize.getHeight());
                w = Math.max(w, minSize.getWidth());
            }
            Dimension dimension = new Dimension();
            dimension.setSize(w, h);
            return dimension;
        }
    }

    // Float values are fractions of the total, other numbers are absolute
    private static int calculate(Number inNumber, int inTotal) {
        // For example, 0.25f of 800 gives 200, while a Double 0.25 is not a Float and truncates to
        // 0.
        if (inNumber instanceof Float) {
            return (int)Math.round((inNumber.doubleValue() * inTotal));
        } else {
            return inNumber.intValue();
        }
    }

    /**
     * Reapplies a child's constraint numbers to the pane's new size on every resize.
     */
    private class SizeAdjuster extends ComponentAdapter {
        private final Number fXPos;
        private final Number fYPos;
        private final Number fWidth;
        private final Number fHeight;

        private final UIComponent fComponent;

        SizeAdjuster(UIComponent inComponent, Number inX, Number inY, Number inWidth, Number inHeight) {
            fComponent = inComponent;
            fXPos = inX;
            fYPos = inY;
            fWidth = inWidth;
            fHeight = inHeight;
        }

        public void componentResized(ComponentEvent inEvent) {
            Dimension size = getBasicLayeredPane().getSize();
            Rectangle newBounds = new Rectangle(calculate(fXPos, size.width),
                                                calculate(fYPos, size.height),
                                                calculate(fWidth, size.width),
                                                calculate(fHeight, size.height));
            // Both the basic and the container component get the new bounds, so the child and any
            // wrapper stay in step; validate then lays out its contents.
            fComponent.getBasicComponent().setBounds(newBounds);
            fComponent.getBasicComponentForContainer().setBounds(newBounds);
            fComponent.getBasicComponentForContainer().validate();
        }
    }

    /**
     * Puts a slider back at its collapsed spot on every pane resize, keeping its current size.
     */
    private class SliderAdjuster extends ComponentAdapter {
        private final UIComponent fComponent;
        private final int fPosition;
        private final int fBorder;

        SliderAdjuster(UIComponent inComponent, int inPosition, int inBorder) {
            fComponent = inComponent;
            fPosition = inPosition;
            fBorder = inBorder;
        }

        /**
         * Only fBorder pixels of the slider stay inside the pane. For example, code 13 with an
         * 800x600 pane, a 200x100 slider and border 10 gives x 790 and y 250.
         */
        public void componentResized(ComponentEvent inE) {
            Dimension size = getBasicLayeredPane().getSize();
            Rectangle bounds = fComponent.getBasicComponent().getBounds();
            Rectangle newBounds;
            // positions 11 to 18 run clockwise, starting at the top edge
            switch (fPosition) {
                case 11 : {
                    newBounds = new Rectangle(size.width / 2 - bounds.width / 2, - bounds.height + fBorder, bounds.width, bounds.height);
                    break;
                }
                case 12 : {
                    newBounds = new Rectangle(size.width - fBorder, - bounds.height + fBorder, bounds.width, bounds.height);
                    break;
                }
                case 13 : {
                    newBounds = new Rectangle(size.width - fBorder, size.height / 2 - bounds.height / 2, bounds.width, bounds.height);
                    break;
                }
                case 14 : {
                    newBounds = new Rectangle(size.width - fBorder, size.height - fBorder, bounds.width, bounds.height);
                    break;
                }
                case 15 : {
                    newBounds = new Rectangle(size.width / 2 - bounds.width / 2, size.height - fBorder, bounds.width, bounds.height);
                    break;
                }
                case 16 : {
                    newBounds = new Rectangle(-bounds.width + fBorder, size.height - fBorder, bounds.width, bounds.height);
                    break;
                }
                case 17 : {
                    newBounds = new Rectangle(-bounds.width + fBorder, size.height / 2 - bounds.height / 2, bounds.width, bounds.height);
                    break;
                }
                case 18 : {
                    newBounds = new Rectangle(-bounds.width + fBorder, -bounds.height + fBorder, bounds.width, bounds.height);
                    break;
                }
                // An unknown code is reported on the first pane resize, not when the slider is
                // added.
                default : {
                    throw new IllegalStateException("unknown position " + fPosition);
                }
            }
            fComponent.getBasicComponent().setBounds(newBounds);
            fComponent.getBasicComponentForContainer().setBounds(newBounds);
            fComponent.getBasicComponentForContainer().validate();
        }
    }
}
