/*
 * Server half of the painted label: the foreground painter is kept in a field and sent to the
 * client through setStateUI when set. It is sent again from uploadStateUI, after the label's own
 * state, once the client half is created.
 */
package com.valnevo.ulc.community.example;

import com.ulcjava.base.application.ULCLabel;
import com.valnevo.ulc.community.ulcswingx.application.painter.ULCTextPainter;

/**
 * Server half of a label whose text a text painter draws.
 */
@SuppressWarnings("serial")
public class ULCPaintedLabel extends ULCLabel {

    private ULCTextPainter fForegroundPainter;

    public ULCPaintedLabel(String text) {
        super(text);
    }

    public void setForegroundPainter(ULCTextPainter painter) {
        fForegroundPainter = (ULCTextPainter) setStateUI("foregroundPainter", fForegroundPainter, painter);
    }

    @Override
    protected String typeString() {
        return "com.valnevo.ulc.community.example.UIPaintedLabel";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        setStateUI("foregroundPainter", null, fForegroundPainter);
    }
}
