/*
 * Builds the client-side panel from a fixed list of server arguments and gives typed access to it,
 * inheriting bounds handling from the animated pane.
 */
package com.valnevo.ulc.slideinpanel.view;

import com.ulcjava.base.client.ComponentPaint;
import com.ulcjava.base.client.UIComponent;

import java.awt.Color;
import java.awt.Component;

import org.jdesktop.animation.timing.interpolation.Interpolator;

public class UISlideInPanel extends UIAnimatedPane {

    /**
     * Reads fourteen arguments by index, in the constructor's order. A null in any slot unboxed to
     * int, boolean or float fails with a NullPointerException.
     */
    protected Object createBasicObject(Object[] inArguments) {
        Color bgColor = (Color)inArguments[0];
        Color textColor = (Color)inArguments[1];
        Color borderColor = (Color)inArguments[2];
        int borderWidth = (Integer)inArguments[3];
        boolean hasRoundedCorners = (Boolean)inArguments[4];
        int handleWidth = (Integer)inArguments[5];
        Color handleBgColor = (Color)inArguments[6];
        ComponentPaint[] handlePaints = (ComponentPaint[])(ComponentPaint[])inArguments[7];
        float translucency = (Float)inArguments[8];
        int position = (Integer)inArguments[9];
        Interpolator easing = (Interpolator)inArguments[10];
        int duration = (Integer)inArguments[11];
        // Parent and content are passed as their basic components, not their container components.
        Component parent = ((UIComponent)inArguments[12]).getBasicComponent();
        Component content = ((UIComponent)inArguments[13]).getBasicComponent();

        return new SlideInPanel(bgColor, textColor, borderColor, borderWidth, hasRoundedCorners, handleWidth,
                handleBgColor, handlePaints, translucency, position, easing, duration, parent, content);
    }

    /**
     * Casts the object built above.
     */
    public SlideInPanel getBasicSlideInPanel() {
        return (SlideInPanel)getBasicObject();
    }
}
