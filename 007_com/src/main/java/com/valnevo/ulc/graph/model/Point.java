package com.valnevo.ulc.graph.model;

import java.io.Serializable;

/**
 * Control point of an edge; the client peer is mxPoint.
 */
public class Point implements Serializable {
    /**
     * Both coordinates are final with no setters, so a point never changes once made.
     */
    private final double fX;
    private final double fY;

    public Point(double inX, double inY) {
        fX = inX;
        fY = inY;
    }

    public double getX() {
        return fX;
    }

    public double getY() {
        return fY;
    }
}
