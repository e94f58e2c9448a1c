// Stand-in for the server/client UI framework: server half of a grid of cells with alignments;
// an alignment is two letters, horizontal (l, c, r, e) and vertical (t, c, b, e), e = expand.
package com.ulcjava.base.application;

import com.ulcjava.base.server.ComponentPaint;

public class ULCBoxPane extends ULCContainer {
    public static final String BOX_LEFT_CENTER = "lc";
    public static final String BOX_LEFT_TOP = "lt";
    public static final String BOX_EXPAND_CENTER = "ec";
    public static final String BOX_EXPAND_EXPAND = "ee";

    private final int fColumns;
    private final int fRows;

    public ULCBoxPane() {
        this(0, 0);
    }

    public ULCBoxPane(int columns, int rows) {
        fColumns = columns;
        fRows = rows;
    }

    public void add(String alignment, ULCComponent component) {
        addImpl(component, alignment);
    }

    public void setPaints(ComponentPaint[] paints) {
        setPaintsImpl(paints);
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UIBoxPane";
    }

    @Override
    protected void uploadStateUI() {
        createStateUI(new Object[] {fColumns, fRows});
        super.uploadStateUI();
    }
}
