/*
 * Stream coder for StyleType: the constant's name is written with writeUTF and turned back into
 * the constant with valueOf. A name with no matching constant throws IllegalArgumentException.
 */
package com.valnevo.ulc.graph.shared.coder;

import com.valnevo.ulc.graph.shared.StyleType;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

public class StyleTypeCoder implements IStreamCoder<StyleType> {
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.shared.StyleType";
    }

    public void writeObject(IObjectOutputStream inOutputStream, StyleType inData) throws IOException {
        inOutputStream.writeUTF(inData.toString());
    }

    public StyleType readObject(IObjectInputStream inStream) throws IOException {
        return StyleType.valueOf(inStream.readUTF());
    }
}
