/*
 * Writes an update file through a buffered DataOutputStream in the big-endian, modified-UTF-8
 * format that UpdateLoader reads. close must be called to flush the buffer.
 */
package com.calnobex.commons.io.autoupdate.util;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Writes an update file for UpdateLoader. */
public class UpdateSaver {
	private final DataOutputStream out;

	public UpdateSaver(File file) throws IOException {
		out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
	}

	public void writeInt(int value) throws IOException {
		out.writeInt(value);
	}

	public void writeLong(long value) throws IOException {
		out.writeLong(value);
	}

	public void writeUTF(String value) throws IOException {
		out.writeUTF(value);
	}

	/** Writes all bytes of the stream and closes it. */
	public void copy(InputStream in) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			// No length is written, so a reader has to get the block size separately;
			// UpdateLoader.writeBinary takes it as an argument.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
	}

	public void close() throws IOException {
		out.close();
	}
}
