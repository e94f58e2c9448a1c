/*
 * Tests an FTP connection with the given settings as one operation, and only when
 * FTPClientPlugin.testFtp returns a plugin does it hand that plugin to the
 * FTPDetailsPanelController through onFtpTestSucceeded.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.concurrent.util.ElementalOperation;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.data.FtpSettings;

class FtpDetailsTestOperation extends ElementalOperation {
   private FtpSettings settings;
   // $FF: synthetic field
   private final FTPDetailsPanelController controller;

   public FtpDetailsTestOperation(FTPDetailsPanelController controller, FtpSettings settings) {
      this.controller = controller;
      this.settings = settings;
   }

   /**
    * A null result leaves the controller uncalled, and an InterruptedException from testFtp leaves
    * execute unhandled.
    */
   protected void execute() throws InterruptedException {
      FTPClientPlugin ftpClientPlugin = FTPClientPlugin.testFtp(this.settings, CompositOperation.Logger.EMPTY);
      if(ftpClientPlugin != null) {
         FTPDetailsPanelController.onFtpTestSucceeded(this.controller, ftpClientPlugin);
      }

   }
}
