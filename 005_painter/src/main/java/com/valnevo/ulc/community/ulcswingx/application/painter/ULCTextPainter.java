/*
 * Keeps the text, fill colour, insets and both alignments of a text painter on the server and
 * passes every change to the client half through setStateUI. The value setStateUI returns is
 * stored in the field. uploadStateUI sends all five properties when the client half is set up.
 */
package com.valnevo.ulc.community.ulcswingx.application.painter;

import com.ulcjava.base.application.ULCProxy;
import com.ulcjava.base.application.util.Color;
import com.ulcjava.base.application.util.Insets;

/**
 * Server half of a SwingX text painter. Alignments are SwingConstants codes: horizontal 0 centre,
 * 2 left, 4 right; vertical 0 centre, 1 top, 3 bottom.
 */
@SuppressWarnings("serial")
public class ULCTextPainter extends ULCProxy {

    /**
     * The SwingConstants code for centre; it is the default of both alignments and the old value
     * uploadStateUI gives for them.
     */
    private static final int CENTER = 0;

    private String fText;
    private Color fFillPaint;
    private Insets fInsets;
    private int fHorizontalAlignment = CENTER;
    private int fVerticalAlignment = CENTER;

    public void setText(String text) {
        // setStateUI returns the new value, so the field and the client change together.
        fText = (String) setStateUI("text", fText, text);
    }

    public void setFillPaint(Color color) {
        fFillPaint = (Color) setStateUI("fillPaint", fFillPaint, color);
    }

    public void setInsets(Insets insets) {
        fInsets = (Insets) setStateUI("insets", fInsets, insets);
    }

    public void setHorizontalAlignment(int horizontalAlignment) {
        fHorizontalAlignment = setStateUI("horizontalAlignment", fHorizontalAlignment, horizontalAlignment);
    }

    public void setVerticalAlignment(int verticalAlignment) {
        fVerticalAlignment = setStateUI("verticalAlignment", fVerticalAlignment, verticalAlignment);
    }

    @Override
    protected String typeString() {
        return "com.valnevo.ulc.community.ulcswingx.client.painter.UITextPainter";
    }

    @Override
    protected void uploadStateUI() {
        // Each property goes out with the value the client half is assumed to start from as its
        // old value: null for objects and CENTER for alignments.
        super.uploadStateUI();
        setStateUI("text", null, fText);
        setStateUI("fillPaint", null, fFillPaint);
        setStateUI("insets", null, fInsets);
        setStateUI("horizontalAlignment", CENTER, fHorizontalAlignment);
        setStateUI("verticalAlignment", CENTER, fVerticalAlignment);
    }
}
