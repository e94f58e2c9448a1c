/*
 * Base for fields whose values convert to text. Subclasses supply serialize and deserialize, and
 * the binary form is a four-byte length followed by that many UTF-8 bytes.
 */
package com.calnobex.commons.data.field;

import com.calnobex.commons.util.Util;
import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Value field whose values have a text form; the binary form is that text in UTF-8.
 */
public abstract class StringBufferValueField extends ValueField {
    private static final String CHARSET = "UTF-8";

    protected StringBufferValueField(String name, Class recordClass) {
        super(name, recordClass);
    }

    public abstract String serialize(Object value) throws IOException;

    public abstract Object deserialize(String s) throws IOException;

    public boolean equals(Object value1, Object value2) {
        return Util.equals(value1, value2);
    }

    public Object read(Version version, DataInput in) throws IOException {
        // The length counts bytes, not characters: "é" is written with length 2.
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return deserialize(new String(bytes, CHARSET));
    }

    public void writeTo(Version version, DataOutput out, Object value) throws IOException {
        // The length is taken after encoding so that read can allocate the exact byte array; for
        // example, "ab" gives 0,0,0,2 followed by two bytes.
        byte[] bytes = serialize(value).getBytes(CHARSET);
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
