// Stand-in for the server/client UI framework: writes and reads one type of value on the wire.
package com.ulcjava.base.shared;

import java.io.IOException;

public interface IStreamCoder<T> {
    String getPeerClassName();

    void writeObject(IObjectOutputStream out, T data) throws IOException;

    T readObject(IObjectInputStream in) throws IOException;
}
