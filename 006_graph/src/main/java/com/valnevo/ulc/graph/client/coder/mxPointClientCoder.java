/*
 * Sends an mxPoint as two doubles, x then y, and reads them back in the same order into a new
 * mxPoint. Coordinates keep their fractions, unlike the int bounds the cell coders send.
 */
package com.valnevo.ulc.graph.client.coder;

import com.mxgraph.util.mxPoint;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

public class mxPointClientCoder implements IStreamCoder<mxPoint> {
    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.model.Point";
    }

    @Override
    public void writeObject(IObjectOutputStream inStream, mxPoint inPoint) throws IOException {
        inStream.writeDouble(inPoint.getX());
        inStream.writeDouble(inPoint.getY());
    }

    @Override
    public mxPoint readObject(IObjectInputStream inStream) throws IOException {
        // Reads must match the write order: x first, then y.
        Double x = inStream.readDouble();
        Double y = inStream.readDouble();
        mxPoint point = new mxPoint(x, y);
        return point;
    }
}
