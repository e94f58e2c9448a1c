// Stand-in for the server/client UI framework: a rectangle on the server side; java.awt.Rectangle
// on the client.
package com.ulcjava.base.application.util;

import java.io.Serializable;

public class Rectangle implements Serializable {
    private final int fX;
    private final int fY;
    private final int fWidth;
    private final int fHeight;

    public Rectangle(int x, int y, int width, int height) {
        fX = x;
        fY = y;
        fWidth = width;
        fHeight = height;
    }

    public int getX() {
        return fX;
    }

    public int getY() {
        return fY;
    }

    public int getWidth() {
        return fWidth;
    }

    public int getHeight() {
        return fHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Rectangle)) {
            return false;
        }
        Rectangle r = (Rectangle) other;
        return fX == r.fX && fY == r.fY && fWidth == r.fWidth && fHeight == r.fHeight;
    }

    @Override
    public int hashCode() {
        return ((fX * 31 + fY) * 31 + fWidth) * 31 + fHeight;
    }
}
