package com.calnobex.commons.io.ftp.data;

/** The kind of connection made to an FTP server. */
public final class FtpConnection {
    /** Plain FTP. */
    public static final FtpConnection FTP = new FtpConnection();

    /**
     * With a private constructor the constants are the only instances, so identity comparison
     * works.
     */
    private FtpConnection() {
    }
}
