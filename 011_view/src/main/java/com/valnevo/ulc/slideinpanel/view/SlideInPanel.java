/*
 * Stores the look, placement and animation settings of a Swing panel laid out with BorderLayout.
 * The settings are colours, border width, a rounded-corner flag, handle width, colour and paints,
 * translucency, a position code, an interpolator and duration, and a parent and a content
 * component, all fixed once the constructor has run.
 */
package com.valnevo.ulc.slideinpanel.view;

import com.ulcjava.base.client.ComponentPaint;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;

import org.jdesktop.animation.timing.interpolation.Interpolator;

public class SlideInPanel extends JPanel {

    private final Color fBgColor;

    private final Color fTextColor;

    private final Color fBorderColor;

    private final int fBorderWidth;

    private final boolean fHasRoundedCorners;

    private final int fHandleWidth;

    private final Color fHandleBgColor;

    private final ComponentPaint[] fHandlePaints;

    private final float fTranslucency;

    private final int fPosition;

    private final Interpolator fEasing;

    private final int fDuration;

    private final Component fParent;

    private final Component fContent;

    /**
     * Stores each argument unchanged in its matching final field; none is checked for null or
     * range.
     */
    public SlideInPanel(Color inBgColor, Color inTextColor, Color inBorderColor, int inBorderWidth,
                        boolean inHasRoundedCorners, int inHandleWidth, Color inHandleBgColor,
                        ComponentPaint[] inHandlePaints, float inInTranslucency, int inPosition,
                        Interpolator inEasing, int inDuration, Component inParent, Component inContent) {
        super(new BorderLayout());
        fBgColor = inBgColor;
        fTextColor = inTextColor;
        fBorderColor = inBorderColor;
        fBorderWidth = inBorderWidth;
        fHasRoundedCorners = inHasRoundedCorners;
        fHandleWidth = inHandleWidth;
        fHandleBgColor = inHandleBgColor;
        fHandlePaints = inHandlePaints;
        fTranslucency = inInTranslucency;
        fPosition = inPosition;
        fEasing = inEasing;
        fDuration = inDuration;
        fParent = inParent;
        fContent = inContent;
    }


}
