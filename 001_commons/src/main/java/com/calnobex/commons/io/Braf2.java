package com.calnobex.commons.io;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A buffered random access file for reading. Numbers are read big-endian after order(0) (the
 * default), little-endian after any other order.
 */
public class Braf2 implements DataInput {
    private final String location;
    private final RandomAccessFile file;
    private final byte[] buffer;
    private long bufferStart;
    private int bufferLength;
    private int position;
    private boolean bigEndian = true;

    public Braf2(String path, String mode, int bufferSize) throws IOException {
        location = path;
        file = new RandomAccessFile(path, mode);
        buffer = new byte[bufferSize];
    }

    public void order(int order) {
        bigEndian = order == 0;
    }

    public String getLocation() {
        return location;
    }

    public long getFilePointer() {
        return bufferStart + position;
    }

    public void seek(long pos) throws IOException {
        if (pos >= bufferStart && pos <= bufferStart + bufferLength) {
            position = (int) (pos - bufferStart);
        } else {
            bufferStart = pos;
            bufferLength = 0;
            position = 0;
        }
    }

    private int read() throws IOException {
        if (position == bufferLength) {
            bufferStart += bufferLength;
            position = 0;
            file.seek(bufferStart);
            bufferLength = Math.max(file.read(buffer), 0);
            if (bufferLength == 0) {
                return -1;
            }
        }
        return buffer[position++] & 0xff;
    }

    public void close() throws IOException {
        file.close();
    }

    public void readFully(byte[] b) throws IOException {
        readFully(b, 0, b.length);
    }

    public void readFully(byte[] b, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            b[off + i] = readByte();
        }
    }

    public int skipBytes(int n) throws IOException {
        long length = file.length();
        int skipped = (int) Math.max(0, Math.min(n, length - getFilePointer()));
        seek(getFilePointer() + skipped);
        return skipped;
    }

    public boolean readBoolean() throws IOException {
        return readByte() != 0;
    }

    public byte readByte() throws IOException {
        int b = read();
        if (b < 0) {
            throw new EOFException(location);
        }
        return (byte) b;
    }

    public int readUnsignedByte() throws IOException {
        return readByte() & 0xff;
    }

    private long readNumber(int bytes) throws IOException {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            long b = readUnsignedByte();
            value = bigEndian ? (value << 8) | b : value | (b << (8 * i));
        }
        return value;
    }

    public short readShort() throws IOException {
        return (short) readNumber(2);
    }

    public int readUnsignedShort() throws IOException {
        return (int) readNumber(2);
    }

    public char readChar() throws IOException {
        return (char) readNumber(2);
    }

    public int readInt() throws IOException {
        return (int) readNumber(4);
    }

    public long readLong() throws IOException {
        return readNumber(8);
    }

    public float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    public double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    public String readLine() throws IOException {
        StringBuffer line = new StringBuffer();
        int c = read();
        if (c < 0) {
            return null;
        }
        while (c >= 0 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
            c = read();
        }
        return line.toString();
    }

    public String readUTF() throws IOException {
        return DataInputStream.readUTF(this);
    }
}
