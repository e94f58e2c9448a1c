/*
 * Stream coder for PortConstraint: writes the connectable class, then the minimum and maximum
 * cardinality, and readObject reads them back in that order to build a new constraint. A null
 * class is written as an empty string through CoderHelper and restored as null.
 */
package com.valnevo.ulc.graph.shared.coder;

import com.valnevo.ulc.graph.shared.PortConstraint;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

public class PortConstraintCoder implements IStreamCoder<PortConstraint> {

    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.shared.PortConstraint";
    }

    public void writeObject(IObjectOutputStream inOutputStream, PortConstraint inData) throws IOException {
        // An empty class name also comes back as null, not as an empty string.
        inOutputStream.writeUTF(CoderHelper.encodeString(inData.getConnectableClass()));
        inOutputStream.writeInt(inData.getCardinalityMin());
        inOutputStream.writeInt(inData.getCardinalityMax());
    }

    public PortConstraint readObject(IObjectInputStream inStream) throws IOException {
        // read parameters in the same order as written
        final String connectableClass = CoderHelper.decodeString(inStream.readUTF());
        final int cardinalityMin = inStream.readInt();
        final int cardinalityMax = inStream.readInt();
        final PortConstraint portConstraint = new PortConstraint(connectableClass, cardinalityMin, cardinalityMax);
        return portConstraint;
    }
}
