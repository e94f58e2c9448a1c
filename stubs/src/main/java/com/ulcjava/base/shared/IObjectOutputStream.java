// Stand-in for the server/client UI framework: the stream that coders write into.
package com.ulcjava.base.shared;

import java.io.IOException;

public interface IObjectOutputStream {
    void writeUTF(String value) throws IOException;

    void writeBoolean(boolean value) throws IOException;

    void writeInt(int value) throws IOException;

    void writeDouble(double value) throws IOException;

    void writeObject(Object value) throws IOException;
}
