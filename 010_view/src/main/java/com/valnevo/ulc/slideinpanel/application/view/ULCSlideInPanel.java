/*
 * Builds a panel that slides over a parent container, wrapped in a handle strip and a border, and
 * animated when the mouse enters it. The Builder checks the position code, parent and content and
 * holds defaults for the rest; build() passes it to the private constructor, which copies the
 * fields, checks rounded corners against handle width and runs init. init finds or creates the
 * ULCLayeredPaneExtension under the parent, decorates the content, links a ULCComponentMover
 * through a ULCAnimator to a ULCSmartMouseTrigger, and then adds the panel to the layered pane.
 * uploadStateUI sends the settings to the client peer.
 */
package com.valnevo.ulc.slideinpanel.application.view;

import com.ulcjava.base.application.BorderFactory;
import com.ulcjava.base.application.ULCBoxPane;
import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.ULCContainer;
import com.ulcjava.base.application.ULCLayeredPane;
import com.ulcjava.base.application.border.ULCAbstractBorder;
import com.ulcjava.base.application.util.Color;
import com.ulcjava.base.server.ComponentPaint;
import com.ulcjava.base.server.animation.ULCAnimator;

import java.util.Arrays;

import org.jdesktop.animation.timing.interpolation.Interpolator;
import org.jdesktop.animation.timing.triggers.MouseTriggerEvent;

public class ULCSlideInPanel extends ULCAnimatedPane {
    private Color bgColor;
    private Color textColor;
    private Color borderColor;
    private int borderWidth;

    private boolean hasRoundedCorners;
    private int handleWidth;
    private Color handleBgColor;
    private ComponentPaint[] handlePaints;
    private float translucency;
    private int position;
    private Interpolator easing;
    private int duration;
    private ULCContainer parent;
    private ULCComponent content;
    /**
     * Shared by all panels under the same parent; found or created in init.
     */
    private ULCLayeredPaneExtension layeredPane;
    /**
     * Together with position, it must be unique among the panels in the layered pane.
     */
    private int layerIndex;

    /**
     * True only when bgColor or textColor was called on the builder; it gates the recursive
     * colouring of the content.
     */
    private boolean colorOverride;

    /**
     * The field copy must finish first, because checkValueRange and init both read the copied
     * fields; a failing check throws before anything is added to the parent.
     */
    private ULCSlideInPanel(Builder builder) {
        bgColor = builder.bgColor;
        textColor = builder.textColor;
        borderColor = builder.borderColor;
        borderWidth = builder.borderWidth;
        hasRoundedCorners = builder.hasRoundedCorners;
        handleWidth = builder.handleWidth;
        handleBgColor = builder.handleBgColor;
        handlePaints = builder.handlePaints;
        translucency = builder.translucency;
        position = builder.position;
        easing = builder.easing;
        duration = builder.duration;
        parent = builder.parent;
        content = builder.content;
        layerIndex = builder.layerIndex;
        colorOverride = builder.colorOverride;
        checkValueRange();
        init();
    }

    private void checkValueRange() {
        // The Builder accepts a handleWidth of 1, but with rounded corners that would give the
        // handle box a radius of handleWidth - 2 = -1, so it is rejected here.
        if (hasRoundedCorners && handleWidth < 2) {
            throw new IllegalArgumentException("If panel shall have rounded corners, then width of handle must be greater than 2. Is currently " + handleWidth);
        }
    }

    private void init() {
        // Must run first: this may move the parent's children into a new layered pane, which
        // addSlideIn later targets. It throws if that pane already holds a panel with this
        // position and layer.
        layeredPane = getLayeredPane(layerIndex);

        final ULCBoxPane decoratedContent = decorateContent();
        add(decoratedContent);

        // The border is handle width plus border width; with the defaults that is 10 + 1 = 11, the
        // same value passed to addSlideIn.
        final ULCComponentMover componentMover =
            new ULCComponentMover(this, layeredPane, position, handleWidth + borderWidth);
        final ULCAnimator componentAnimator = new ULCAnimator(duration, easing, componentMover);
        // Fires on mouse enter with auto reverse. The trigger registers itself with this panel for
        // disposal and makes the animator dependent on itself.
        ULCSmartMouseTrigger.createMouseTrigger(this, handleWidth, componentAnimator, MouseTriggerEvent.ENTER, true);

        // The panel is added last, after the content and the trigger are in place. It rests with
        // the same strip (handle and border) showing as the mover starts from.
        layeredPane.addSlideIn(this, layerIndex, position, handleWidth + borderWidth);
    }

    /**
     * Nests the content in a handle box and the handle box in a border box, then returns the outer
     * box for init to add. From the outside in, the layers are the border box's empty border of
     * borderWidth on each side, the handle padding on the sides chosen by position, and a 3-pixel
     * empty border on the content.
     */
    private ULCBoxPane decorateContent() {
        // Without an explicit colour on the builder, the content keeps its own colours.
        if (colorOverride) {
            applyColors(content);
        }

        // The translucency applies to this panel, not to the content.
        setTranslucency(translucency);
        content.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        
        ULCBoxPane handleBox = new ULCBoxPane();
        handleBox.setBackground(handleBgColor);
        // Null or empty paints leave the handle with only its background colour.
        if (handlePaints != null && handlePaints.length > 0) {
            handleBox.setPaints(handlePaints);
        }        
        handleBox.setBorder(createHandleBorder());

        ULCBoxPane borderBox = new ULCBoxPane();
        borderBox.setBorder(BorderFactory.createLineBorder(borderColor, borderWidth));
        borderBox.setBackground(borderColor);
        borderBox.setBorder(BorderFactory.createEmptyBorder(borderWidth, borderWidth, borderWidth, borderWidth));

        // The outer pane and the border box use handleWidth as their radius, and the handle box
        // uses 2 less; with the defaults that is 10 and 8.
        if (hasRoundedCorners) {
            setCornerRadius(handleWidth);
            borderBox.setCornerRadius(handleWidth);
            handleBox.setCornerRadius(handleWidth -  2);
        }

        handleBox.add("ee", content);
        borderBox.add("ee", handleBox);
        return borderBox;
    }

    /**
     * Recursive: it sets the background on every component and the foreground only on enabled
     * ones, then descends into the children of containers. For a non-container, the failed cast
     * ends that branch.
     */
    private void applyColors(ULCComponent c) {
        c.setBackground(bgColor);
        
        if (c.isEnabled()) {
            c.setForeground(textColor);
        }

        try {
            ULCContainer container = (ULCContainer) c;
            for (ULCComponent child : container.getComponents()) {
                applyColors(child);
            }
        } catch (ClassCastException e) { // NOPMD
            // ignore
        }

    }

    /**
     * Maps the position code to the sides that get handleWidth of padding: 11 and 15 pad top and
     * bottom, 13 and 17 pad left and right, and 12, 14, 16 and 18 pad all four. For example,
     * position 13 with handleWidth 10 gives insets of 0, 10, 0, 10. Any other code throws, though
     * the Builder already rejects codes outside 11 to 18.
     */
    private ULCAbstractBorder createHandleBorder() {
        boolean top = false;
        boolean left = false;
        boolean bottom = false;
        boolean right = false;

        switch (position) {
            case 11:
            case 15:
                top = true;
                bottom = true;
                break;
            case 12:
            case 14:
            case 16:
            case 18:
                top = true;
                left = true;
                bottom = true;
                right = true;
                break;
            case 13:
            case 17:
                left = true;
                right = true;
                break;
            default:
                throw new IllegalArgumentException("unknown position");
        }
        return BorderFactory.createEmptyBorder(
        		(top ? handleWidth : 0),
        		(left ? handleWidth : 0),
        		(bottom ? handleWidth : 0),
        		(right ? handleWidth : 0));
    }
    
    /**
     * Reuses the first direct child of the parent whose class is exactly ULCLayeredPaneExtension,
     * so subclasses do not match. If that pane already holds a conflicting panel, it throws
     * instead of searching further. With no such child, a new pane takes every current child on
     * the default layer and is added to the parent.
     */
    private ULCLayeredPaneExtension getLayeredPane(int layerIndex) {
    	for (ULCComponent c : parent.getComponents()) {
			if (c.getClass().equals(ULCLayeredPaneExtension.class)) {
				final ULCLayeredPaneExtension layeredPane = (ULCLayeredPaneExtension) c;
				if (isPositionAvailable(layeredPane, layerIndex)) {
					return layeredPane;
				} else {
		            throw new RuntimeException("A SlideInPanel instance is already placed at the desired position.");
				}
			}
		}
        final ULCLayeredPaneExtension layeredPane = new ULCLayeredPaneExtension();
    	// After this move, later panels on the same parent find the new pane in the first loop.
    	for (ULCComponent c : parent.getComponents()) {
            layeredPane.add(c, ULCLayeredPane.DEFAULT_LAYER.intValue());
            parent.remove(c);
        }
        parent.add(layeredPane);
    	return layeredPane;
    }

	/**
	 * A panel conflicts only when both its position and its layerIndex match, so the same position
	 * on a different layer is allowed. It reads this panel's position, which the constructor sets
	 * before init.
	 */
	private boolean isPositionAvailable(ULCLayeredPaneExtension layeredPane, int layerIndex) {
		for (ULCComponent layerComponent : layeredPane.getComponents()) {
			if (layerComponent.getClass().equals(ULCSlideInPanel.class)) {
				final ULCSlideInPanel slideInPanel = (ULCSlideInPanel) layerComponent;
				if(slideInPanel.position == position && slideInPanel.layerIndex == layerIndex) {
					return false;
				} 
			}
		}
		return true;
	}
    
    public ULCContainer getParent() {
		return parent;
	}
    
    public ULCComponent getContent() {
		return content;
	}
    
    public Color getBgColor() {
        return bgColor;
    }
    

    public Color getTextColor() {
        return textColor;
    }
    

    public Color getBorderColor() {
        return borderColor;
    }
    

    public int getBorderWidth() {
        return borderWidth;
    }
    

    public boolean hasRoundedCorners() {
        return hasRoundedCorners;
    }
    

    public int getHandleWidth() {
        return handleWidth;
    }
    

    public Color getHandleBgColor() {
        return handleBgColor;
    }
    

    public ComponentPaint[] getHandlePaints() {
        return handlePaints;
    }
    

    public float getTranslucency() {
        return translucency;
    }
    

    public int getPosition() {
        return position;
    }
    

    public Interpolator getEasing() {
        return easing;
    }
    

    public int getDuration() {
        return duration;
    }
    
    public int getLayerIndex() {
		return layerIndex;
	}

    @Override
    protected String typeString() {
        return "com.valnevo.ulc.slideinpanel.view.UISlideInPanel";
    }
    

    /**
     * Sends the fields in a fixed order as the peer's creation arguments; layerIndex and
     * colorOverride stay on the server.
     */
    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        createStateUI(new Object[] { bgColor, textColor, borderColor, borderWidth,
                                       hasRoundedCorners, handleWidth, handleBgColor, handlePaints,
                                       translucency, position, easing, duration, parent, content });
    }
    

    /**
     * The required position, parent and content are fixed in the constructor. Every setter returns
     * this for chaining, and those with range rules throw at once, before build is called.
     */
    static public class Builder {
        private final int position;
        private final ULCContainer parent;
        private final ULCComponent content;

        private Color bgColor = Color.white;
        private Color textColor = Color.black;
        private Color borderColor = new Color(128, 125, 116);
        private int borderWidth = 1;      
        private boolean hasRoundedCorners = true;
        private int handleWidth = 10;
        private Color handleBgColor = new Color(234, 232, 227);
        private ComponentPaint[] handlePaints = null;
        private float translucency = 1f;
        private Interpolator easing = ULCAnimator.Easing.EASE_IN_OUT;
        private int duration = 100;
        private int layerIndex = 101;
        private boolean colorOverride = false;
        

        /**
         * A null parent or content throws NullPointerException, and a position outside 11 to 18
         * throws IllegalArgumentException, so no Builder is returned in either case.
         */
        public Builder(int inPosition, ULCContainer inParent, ULCComponent inContent) {
        	if(inParent == null) {
        		throw new NullPointerException("Parent may not be null");
        	}
        	if(inContent == null) {
        		throw new NullPointerException("Content may not be null");
        	}
        	
        	position = inPosition;
        	parent = inParent;
        	content = inContent;
        	
	        Integer[] positions = {11, 12, 13, 14, 15, 16, 17, 18};
	        if (!Arrays.asList(positions).contains(inPosition)) {
	        	throw new IllegalArgumentException("Position unknown. Is currently " + inPosition);
	        }
           
        }

        /**
         * Setting either colour, even to its default value, turns on recursive colouring of the
         * content.
         */
        public Builder bgColor(Color val) {
            bgColor = val;
            colorOverride = true;
            return this;
        }

        public Builder textColor(Color val) {
            textColor = val;
            colorOverride = true;
            return this;
        }

        public Builder borderColor(Color val) {
            borderColor = val;
            return this;
        }

        public Builder borderWidth(int val) {
        	if(val < 0 || val > Integer.MAX_VALUE) {
        		throw new IllegalArgumentException("Width of border must be in range [0..2147483647]. Is currently " + val);
        	}
            borderWidth = val;
            return this;
        }

        public Builder hasRoundedCorners(boolean val) {
            hasRoundedCorners = val;
            return this;
        }

        /**
         * Accepts 1 to 100. While rounded corners are on, which is the default, the constructor's
         * check also requires at least 2.
         */
        public Builder handleWidth(int val) {
        	if(val < 1 || val > 100) {
        		throw new IllegalArgumentException("Width of border must be in range [0..100]. Is currently " + val);
        	}
            handleWidth = val;
            return this;
        }

        public Builder handleBgColor(Color val) {
            handleBgColor = val;
            return this;
        }

        public Builder handlePaints(ComponentPaint[] inVal) {
        	handlePaints = inVal;
            return this;
        }

        public Builder translucency(float inVal) {
        	if (inVal < 0 || inVal > 1) {
        		throw new IllegalArgumentException("Translucency must be in range [0..1]. Is currently " + inVal);
        	}
        	
            translucency = inVal;
            return this;
        }

        public Builder easing(Interpolator inVal) {
        	// Only the seven predefined ULCAnimator easings pass; contains compares with equals.
        	Interpolator[] easings = { ULCAnimator.Easing.BOUNCE_IN, ULCAnimator.Easing.BOUNCE_OUT, ULCAnimator.Easing.BOUNCE_IN_OUT, ULCAnimator.Easing.EASE_IN, ULCAnimator.Easing.EASE_OUT, ULCAnimator.Easing.EASE_IN_OUT, ULCAnimator.Easing.EASE_NONE };
        	if(inVal == null) {
        		throw new NullPointerException("Easing may not be null");
        	}
        	if(!Arrays.asList(easings).contains(inVal)){
        		throw new IllegalArgumentException("Easing unknown. Is currently " + inVal);
        	}
            easing = inVal;
            return this;
        }

        /**
         * Must be positive; the default is 100, and the value goes to the ULCAnimator.
         */
        public Builder duration(int inVal) {
        	if(inVal <= 0) {
        		throw new IllegalArgumentException("Duration must be greater than 0. Is currently " + inVal);
        	}
            duration = inVal;
            return this;
        }
        /**
         * Zero and above are accepted, and the default is 101; isPositionAvailable uses this value
         * with position as the uniqueness key.
         */
        public Builder layerIndex(int inVal) {
        	if(inVal < 0) {
        		throw new IllegalArgumentException("layerIndex index must be positive");
        	}
        	layerIndex = inVal;
            return this;
        }

        
        /**
         * Each call creates a panel and adds it to the parent. Calling build twice on the same
         * builder throws on the second call, because that position and layer are already taken.
         */
        public ULCSlideInPanel build() {
            return new ULCSlideInPanel(this);
        }
    }
}
