/*
 * Stream coder for PortColor: writes the constant's name as a UTF string and reads it back with
 * valueOf. Decoding therefore depends on constant names staying unchanged, and an unknown name
 * makes valueOf throw IllegalArgumentException.
 */
package com.valnevo.ulc.graph.shared.coder;

import com.valnevo.ulc.graph.shared.PortColor;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

public class PortColorCoder implements IStreamCoder<PortColor> {
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.shared.PortColor";
    }

    public void writeObject(IObjectOutputStream inOutputStream, PortColor inData) throws IOException {
        inOutputStream.writeUTF(inData.toString());
    }

    public PortColor readObject(IObjectInputStream inStream) throws IOException {
        return PortColor.valueOf(inStream.readUTF());
    }
}
