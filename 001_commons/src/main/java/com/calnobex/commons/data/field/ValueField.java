package com.calnobex.commons.data.field;

import com.calnobex.commons.data.value.BinaryOnDemandValue;
import com.calnobex.commons.data.value.Value;
import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Field whose value is written into the file itself.
 */
public abstract class ValueField extends AttributeField {
    protected ValueField(String key, Class recordClass) {
        super(key, recordClass);
    }

    public abstract Object read(Version version, DataInput in) throws IOException;

    public abstract void writeTo(Version version, DataOutput out, Object value) throws IOException;

    /** Reads past the value and returns it as a value that is read again from the file when asked for. */
    public Value readFrom(Version version, DataInput in) throws IOException {
        // The value is made from the stream before read moves past its bytes.
        Value value = new BinaryOnDemandValue(version, this, in);
        // The result is dropped; the call only moves the stream to the next value.
        read(version, in);
        return value;
    }
}
