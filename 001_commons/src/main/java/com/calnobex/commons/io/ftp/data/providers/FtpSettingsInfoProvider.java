/*
 * Lets code get the FTP settings from whatever object holds them.
 */
package com.calnobex.commons.io.ftp.data.providers;

import com.calnobex.commons.io.ftp.data.FtpSettings;

public interface FtpSettingsInfoProvider {
    FtpSettings getFtpSettings();
}
