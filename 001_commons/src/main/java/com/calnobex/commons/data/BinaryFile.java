/*
 * Holds a file name and its bytes, taken either as given values or by reading a file, and writes
 * those bytes back to disk. saveToFolder writes into a directory under the stored name, while
 * saveAsFile writes to an exact path that must not exist yet. Both use writeFile, which writes
 * only when it creates a new file.
 */
package com.calnobex.commons.data;

import com.calnobex.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BinaryFile {
    private String fileName;
    private byte[] data;

    // Messages are stored XOR-encoded and decoded on class load
    private static final String[] strings = {
            decode(""),
            decode("")
    };

    /**
     * Uses the same position-modulo-5 XOR scheme as Age, with its own keys, and interns the
     * result.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public BinaryFile(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }

    public BinaryFile(File file) throws IOException {
        this.fileName = file.getName();
        // The stored name is the last path element only, so saveToFolder later recreates the file
        // under that bare name.
        this.data = IOUtils.readBytes(file);
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Write file to folder.
     * @param directory Folder to save file to.
     */
    public void saveToFolder(File directory) throws IOException {
        // A missing path also fails isDirectory, so it is rejected with an
        // IllegalArgumentException built from the path and strings[1].
        if(!directory.isDirectory()) {
        	throw new IllegalArgumentException(directory.getPath() + strings[1]);
        }
        // If a file with this name already exists, writeFile writes nothing and no error is
        // raised.
        writeFile(new File(directory, fileName));
    }

    /**
     * Write file to the file.
     * @param file File to write.
     */
    public void saveAsFile(File file) throws IOException {
        if(file.isDirectory() || file.exists()) {
        	throw new IllegalArgumentException(file.getPath() + strings[0]);
        }

        writeFile(file);
    }

	private void writeFile(File file) throws IOException {
        // createNewFile returns false for an existing file, so existing content is never
        // overwritten. The stream is closed in finally even when write throws.
        if (file.createNewFile()) {
            FileOutputStream output = new FileOutputStream(file);
            try {
                output.write(data);
            } finally {
                output.close();
            }
        }
	}
}
