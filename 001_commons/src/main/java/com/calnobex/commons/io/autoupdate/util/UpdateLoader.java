/*
 * Reads an update file in sequence through a buffered DataInputStream. It reads ints, longs and
 * modified-UTF-8 strings in the order they were written, and raw blocks that are skipped or copied
 * to files by a size the caller gives. The caller must close it.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Reads an update file written by UpdateSaver. */
public class UpdateLoader {
	private final DataInputStream in;

	public UpdateLoader(File file) throws IOException {
		in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
	}

	public int readInt() throws IOException {
		return in.readInt();
	}

	public long readLong() throws IOException {
		return in.readLong();
	}

	public String readUTF() throws IOException {
		return in.readUTF();
	}

	public void skipBytes(int size) throws IOException {
		// Reading one byte at a time makes a file that ends early throw EOFException instead of
		// silently skipping fewer bytes.
		for (int left = size; left > 0; left--) {
			if (in.read() < 0) {
				throw new EOFException();
			}
		}
	}

	/** Writes the next size bytes to the target file. */
	public void writeBinary(File target, int size) throws IOException {
		OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
		try {
			byte[] buffer = new byte[8192];
			for (int left = size; left > 0;) {
				// Never reads past this block: a size of 10000 takes up to 8192 bytes, then the
				// remaining 1808.
				int n = in.read(buffer, 0, Math.min(left, buffer.length));
				if (n < 0) {
					throw new EOFException();
				}
				out.write(buffer, 0, n);
				left -= n;
			}
		} finally {
			out.close();
		}
	}

	public void close() throws IOException {
		in.close();
	}
}
