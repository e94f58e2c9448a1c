// Stand-in for the server/client UI framework: insets, the same class on both sides.
package com.ulcjava.base.application.util;

import java.io.Serializable;

public class Insets implements Serializable {
    private final int fTop;
    private final int fLeft;
    private final int fBottom;
    private final int fRight;

    public Insets(int top, int left, int bottom, int right) {
        fTop = top;
        fLeft = left;
        fBottom = bottom;
        fRight = right;
    }

    public int getTop() {
        return fTop;
    }

    public int getLeft() {
        return fLeft;
    }

    public int getBottom() {
        return fBottom;
    }

    public int getRight() {
        return fRight;
    }
}
