// Stand-in for the server/client UI framework: the stream that coders read from.
package com.ulcjava.base.shared;

import java.io.IOException;

public interface IObjectInputStream {
    String readUTF() throws IOException;

    boolean readBoolean() throws IOException;

    int readInt() throws IOException;

    double readDouble() throws IOException;

    Object readObject() throws IOException;
}
