package com.calnobex.commons.io.ftp;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FTPClientPlugin$FtpFilePlugin {

  private final FTPClientPlugin$FtpFilePlugin parent;
  private final String fileName;
  private final boolean directory;
  private List childFiles;
  private String path;
  private final FTPClientPlugin ftpClientPlugin;

  private static final String[] labels = new String[]{
      decodeString(toXorChars("")),
      decodeString(toXorChars(""))};


  public FTPClientPlugin$FtpFilePlugin(FTPClientPlugin ftpClientPlugin, FTPClientPlugin$FtpFilePlugin parent, String fileName, boolean directory) {
    this.ftpClientPlugin = ftpClientPlugin;
    this.parent = parent;
    this.fileName = fileName;
    this.directory = directory;
  }

  public String getFileName() {
    return fileName;
  }

  public String getPath() {
    if (path == null) {
      StringBuffer pathBuffer = new StringBuffer();
      if (parent != null) {
        pathBuffer.append(parent.getPath());
      }

      pathBuffer.append(getFileName());

      if (directory) {
        pathBuffer.append('/');
      }

      path = pathBuffer.toString();
    }

    return path;
  }

  public boolean isDirectory() {
    return directory;
  }

  public String toString() {
    return new StringBuffer().append(getFileName()).append('[')
        .append(isDirectory() ? labels[1] : labels[0]).append(']').toString();
  }

  public List getChildFiles() throws IOException {
    return getChildFiles(false);
  }

  public List getChildFiles(boolean update) throws IOException {
    if (childFiles == null || update) {
      assert(isDirectory());

      childFiles = Arrays.asList(ftpClientPlugin.listFiles(this));
    }

    return childFiles;
  }

  public FTPClientPlugin getFtpClientPlugin() {
    return ftpClientPlugin;
  }

  public boolean makeDirectory(String name) {
    final boolean result = ftpClientPlugin.makeDirectory(this, name);

    if (result) {
      try {
        getChildFiles(true);
      } catch (IOException ex) {
      }
    }

    return result;
  }

  // First decoding step: a single-character string has its only character flipped
  private static char[] toXorChars(String str) {
    char[] chars = str.toCharArray();

    if (chars.length < 2) {
      chars[0] ^= 0x62;
    }

    return chars;
  }

  // Second decoding step: XOR with a repeating five-character key
  private static String decodeString(char[] chars) {
    for (int i = 0; i < chars.length; ++i) {
      char ch = chars[i];
      int key;

      switch (i % 5) {
        default: key = 'b'; break;
        case 0: key = '"'; break;
        case 1: key = '/'; break;
        case 2: key = 'D'; break;
        case 3: key = 'w'; break;
      }

      chars[i] = (char) (ch ^ key);
    }

    return new String(chars).intern();
  }

}
