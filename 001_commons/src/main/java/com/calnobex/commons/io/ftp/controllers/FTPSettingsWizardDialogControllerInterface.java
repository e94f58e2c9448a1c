package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.io.ftp.FTPClientPlugin;

/** Implemented by the wizard dialog that hosts the FTP settings pages. */
public interface FTPSettingsWizardDialogControllerInterface {
   /** The page after the working folder page. */
   Class getFTPWorkingDirNextController();

   /** The connection that the host pages opened. */
   FTPClientPlugin getFtpClientPlugin();
}
