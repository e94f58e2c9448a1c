package com.calnobex.commons.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {
    public static int breakFlag;

    private IOUtils() {
    }

    /** The file reached from base through the given parts, one folder level each. */
    public static File createFile(File base, String[] parts) {
        File file = base;
        for (int i = 0; i < parts.length; i++) {
            file = new File(file, parts[i]);
        }
        return file;
    }

    /** Deletes the folder with everything in it. */
    public static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteFolder(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        folder.delete();
    }

    public static byte[] readBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            copy(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
    }

    /** The exception as an IOException; one that is already an IOException is returned as it is. */
    public static IOException throwIOException(Exception e) {
        if (e instanceof IOException) {
            return (IOException) e;
        }
        return (IOException) new IOException(e.getMessage()).initCause(e);
    }

    public static IOException throwIOException(String message, Exception e) {
        return (IOException) new IOException(message).initCause(e);
    }

    public static RuntimeException throwRuntimeIOException(IOException e) {
        return new RuntimeException(e);
    }
}
