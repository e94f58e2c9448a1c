/*
 * Stream coder for PortType: the constant's name goes out as a UTF string and comes back through
 * valueOf. Renaming a constant breaks reading of data written under the old name.
 */
package com.valnevo.ulc.graph.shared.coder;

import com.valnevo.ulc.graph.shared.PortType;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

public class PortTypeCoder implements IStreamCoder<PortType>{
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.shared.PortType";
    }

    public void writeObject(IObjectOutputStream inOutputStream, PortType inData) throws IOException {
        inOutputStream.writeUTF(inData.toString());
    }

    public PortType readObject(IObjectInputStream inStream) throws IOException {
        return PortType.valueOf(inStream.readUTF());
    }
}
