package com.calnobex.commons.io.ftp.data.providers;

import java.net.URL;

/**
 * Gives the web address that matches the FTP folder.
 */
public interface FTPSiteInfoProvider {
    /** The address of the site that the FTP folder serves. */
    URL getFTPSite();
}
