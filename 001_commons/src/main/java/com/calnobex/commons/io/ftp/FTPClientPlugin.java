/*
 * Wraps a connected, logged-in commons-net FTPClient together with the settings used to open it.
 * testFtp connects, logs in, picks passive or active mode and proves the link with a listing, and
 * returns a plugin only when every step works. FtpFilePlugin objects form a tree of remote paths
 * that list and create folders through their plugin, so they all share its one connection until
 * disonnecting closes it.
 */
package com.calnobex.commons.io.ftp;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.io.ftp.data.FtpSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/** An open connection to an FTP server, made with commons-net's FTPClient. */
public class FTPClientPlugin {

  private final FtpSettings ftpSettings;
  private final FTPClient client;

  private FTPClientPlugin(FtpSettings ftpSettings, FTPClient client) {
    this.ftpSettings = ftpSettings;
    this.client = client;
  }

  /**
   * Connects and logs in with the settings, in their transfer mode, and lists the home folder.
   *
   * @return the open connection, or null when any step failed
   */
  public static FTPClientPlugin testFtp(FtpSettings settings, CompositOperation.Logger logger) throws InterruptedException {
    FTPClient client = new FTPClient();
    // Each test is logged as one task, opened with host:port and closed with the server's last
    // reply or the exception text.
    logger.addResultTaskStart(settings.getHost() + ':' + settings.getPort());
    try {
      client.connect(settings.getHost(), settings.getPort());
      boolean connected = FTPReply.isPositiveCompletion(client.getReplyCode())
          && client.login(settings.getLogin(), settings.getPassword());
      if (connected) {
        if (settings.isPassiveMode()) {
          client.enterLocalPassiveMode();
        } else {
          client.enterLocalActiveMode();
        }
        // listNames needs a data connection in the chosen mode; a null result counts as failure
        // even though login worked.
        connected = client.listNames() != null;
      }
      logger.addResultTaskEnd(client.getReplyString());
      if (connected) {
        // The plugin keeps a new FtpSettings built from the given one rather than the caller's
        // object.
        return new FTPClientPlugin(new FtpSettings(settings), client);
      }
    } catch (IOException e) {
      logger.addResultTaskEnd(e.toString());
    }
    // Reached after a refused reply, a failed login, a failed listing or an IOException, so the
    // socket is closed before null is returned.
    disconnect(client);
    // Thread.interrupted clears the flag; an interrupted caller gets InterruptedException instead
    // of null.
    if (Thread.interrupted()) {
      throw new InterruptedException();
    }
    return null;
  }

  private static void disconnect(FTPClient client) {
    try {
      if (client.isConnected()) {
        client.disconnect();
      }
    } catch (IOException e) {
      // already closed
    }
  }

  public FtpSettings getFtpSettings() {
    return ftpSettings;
  }

  /** The files and folders in the folder, without "." and "..". */
  public FtpFilePlugin[] listFiles(FtpFilePlugin dir) throws IOException {
    FTPFile[] files = client.listFiles(dir.getPath());
    // A null array or a non-2xx reply becomes an IOException that carries the server's reply text.
    if (files == null || !FTPReply.isPositiveCompletion(client.getReplyCode())) {
      throw new IOException(client.getReplyString());
    }
    List result = new ArrayList();
    for (int i = 0; i < files.length; i++) {
      String name = files[i] != null ? files[i].getName() : null;
      // Null entries and the . and .. entries are dropped. Each remaining entry is built with dir
      // as its parent, so its path extends dir's path.
      if (name != null && !name.equals(".") && !name.equals("..")) {
        result.add(new FtpFilePlugin(this, dir, name, files[i].isDirectory()));
      }
    }
    return (FtpFilePlugin[]) result.toArray(new FtpFilePlugin[result.size()]);
  }

  public boolean makeDirectory(FtpFilePlugin parent, String name) {
    try {
      // Directory paths end in a slash, so a parent at pub/ and the name new give pub/new. An
      // IOException reports false.
      return client.makeDirectory(parent.getPath() + name);
    } catch (IOException e) {
      return false;
    }
  }

  /** Logs out and closes the connection. */
  public void disonnecting(CompositOperation.Logger logger) throws InterruptedException {
    logger.addResultTaskStart(ftpSettings.getHost());
    try {
      // The connection is closed even when logout fails, and the outcome goes to the logger rather
      // than to the caller.
      client.logout();
      logger.addResultTaskEnd(client.getReplyString());
    } catch (IOException e) {
      logger.addResultTaskEnd(e.toString());
    }
    disconnect(client);
  }

  /**
   * One remote file or folder, identified by its chain of parents. Its path and child list are
   * computed only when first asked for, then cached.
   */
  public static class FtpFilePlugin {

    private final FtpFilePlugin parent;
    private final String fileName;
    private final boolean directory;
    private List childFiles;
    private String path;
    private final FTPClientPlugin ftpClientPlugin;

    private static final String[] labels = new String[]{
        decodeString(toXorChars("")),
        decodeString(toXorChars(""))};


    public FtpFilePlugin(FTPClientPlugin ftpClientPlugin, FtpFilePlugin parent, String fileName, boolean directory) {
      this.ftpClientPlugin = ftpClientPlugin;
      this.parent = parent;
      this.fileName = fileName;
      this.directory = directory;
    }

    public String getFileName() {
      return fileName;
    }

    public String getPath() {
      // Built once and cached: with the parent path pub/, a file a.txt gives pub/a.txt and a
      // folder docs gives pub/docs/.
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

    /**
     * The name followed, in brackets, by one of the two labels, chosen by whether this is a
     * directory.
     */
    public String toString() {
      return new StringBuffer().append(getFileName()).append('[')
          .append(isDirectory() ? labels[1] : labels[0]).append(']').toString();
    }

    public List getChildFiles() throws IOException {
      return getChildFiles(false);
    }

    public List getChildFiles(boolean update) throws IOException {
      // The cached list is reused unless update is true. Arrays.asList gives a fixed-size list, so
      // callers can't add or remove entries.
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
          // Refreshes the cached children so the new folder shows up. A failed listing is ignored,
          // and the result still reports that the folder was created.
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
}
