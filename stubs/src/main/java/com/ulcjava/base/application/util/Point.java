// Stand-in for the server/client UI framework: a point on the server side; java.awt.Point on the
// client.
package com.ulcjava.base.application.util;

import java.io.Serializable;

public class Point implements Serializable {
    private final int fX;
    private final int fY;

    public Point(int x, int y) {
        fX = x;
        fY = y;
    }

    public int getX() {
        return fX;
    }

    public int getY() {
        return fY;
    }
}
