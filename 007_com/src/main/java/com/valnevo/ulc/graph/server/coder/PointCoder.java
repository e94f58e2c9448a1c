/*
 * Sends a point as two doubles, x then y, and rebuilds a Point from two doubles read in the same
 * order. The client decodes the data as an mxGraph point.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.ulc.graph.model.Point;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

public class PointCoder implements IStreamCoder<Point> {

    @Override
    public String getPeerClassName() {
        return "com.mxgraph.util.mxPoint";
    }

    @Override
    public void writeObject(IObjectOutputStream inOutputStream, Point inPoint) throws IOException {
        inOutputStream.writeDouble(inPoint.getX());
        inOutputStream.writeDouble(inPoint.getY());
    }

    @Override
    public Point readObject(IObjectInputStream in) throws IOException {
        // x must be read before y to mirror the write order.
        double x = in.readDouble();
        double y = in.readDouble();
        return new Point(x, y);
    }
}
