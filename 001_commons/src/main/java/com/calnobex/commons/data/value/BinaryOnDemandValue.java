package com.calnobex.commons.data.value;

import com.calnobex.commons.data.field.ValueField;
import com.calnobex.commons.io.Braf2;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.util.Version;

import java.io.DataInput;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * BinaryOnDemandValue is lazy loading value.
 * It remembers the file location and position of the given Braf2; when value.getValue() is called,
 * the object is read from that position of the file and cached.
 */
public class BinaryOnDemandValue extends Value {
    private String filePath;
    private long offset;
    private ValueField valueField;
    private Version version;
    private Object value;

    public BinaryOnDemandValue(Version version, ValueField valueField, DataInput dataInput) throws IOException {
        this.version = version;
        this.valueField = valueField;
        this.filePath = ((Braf2) dataInput).getLocation();
        this.offset = ((Braf2) dataInput).getFilePointer();
    }

    public Object getValue() {
        if(value == null) {
            RandomAccessFile raf = null;
            try {
                try {
                    raf = new RandomAccessFile(filePath, "");
                    raf.seek(offset);
                    this.value = valueField.read(version, raf);
                } finally {
                    if (raf != null)
                        raf.close();
                }
            } catch (IOException e) {
                throw IOUtils.throwRuntimeIOException(e);
            }
        }
        return value;
    }

    private static final String placeholder = "";

    public String toString() {
        return value != null ? value.toString() : placeholder;
    }
}
