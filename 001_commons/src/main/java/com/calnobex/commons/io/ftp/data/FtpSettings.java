/*
 * Mutable holder for how to reach an FTP server: host, login, password, connection kind, passive
 * mode, port and remote folder. The defaults are plain FTP, passive mode and port 21. The
 * constructor either keeps those defaults or takes every field from another instance through
 * copyFrom. Callers also use copyFrom to overwrite an existing object.
 */
package com.calnobex.commons.io.ftp.data;

/** Where and how to reach an FTP server. */
public class FtpSettings {
    /**
     * 21 is the standard FTP control port.
     */
    public static final int DEFAULT_PORT = 21;

    private String host;
    private String login;
    private String password;
    private FtpConnection connectionType = FtpConnection.FTP;
    private boolean passiveMode = true;
    private int port = DEFAULT_PORT;
    private String remoteDir;

    /** @param copyOf settings to copy, or null for the defaults */
    public FtpSettings(FtpSettings copyOf) {
        // With null, the field initializers stand, and host, login, password and remoteDir stay
        // null.
        if (copyOf != null) {
            copyFrom(copyOf);
        }
    }

    /**
     * Overwrites all seven fields and keeps none of this object's values. A null argument throws
     * NullPointerException, whereas the constructor accepts null.
     */
    public void copyFrom(FtpSettings settings) {
        host = settings.host;
        login = settings.login;
        password = settings.password;
        connectionType = settings.connectionType;
        passiveMode = settings.passiveMode;
        port = settings.port;
        remoteDir = settings.remoteDir;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public FtpConnection getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(FtpConnection connectionType) {
        this.connectionType = connectionType;
    }

    public boolean isPassiveMode() {
        return passiveMode;
    }

    public void setPassiveMode(boolean passiveMode) {
        this.passiveMode = passiveMode;
    }

    public int getPort() {
        return port;
    }

    /**
     * The value is stored as given, with no range check.
     */
    public void setPort(int port) {
        this.port = port;
    }

    public String getRemoteDir() {
        return remoteDir;
    }

    public void setRemoteDir(String remoteDir) {
        this.remoteDir = remoteDir;
    }
}
