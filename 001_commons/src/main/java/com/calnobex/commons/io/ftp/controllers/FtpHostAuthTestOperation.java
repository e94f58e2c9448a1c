/*
 * Tries each connection option listed by FTPHostAuthPanelController, in array order, against one
 * host, login and password. Each option's connection type, passive flag and port are written into
 * one shared settings object before testFtp runs.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.concurrent.util.ElementalOperation;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.data.FtpSettings;

class FtpHostAuthTestOperation extends ElementalOperation {
   /**
    * Reused for every option, so each pass overwrites the previous option's values; a success
    * reports the plugin's own settings, not this object.
    */
   private FtpSettings settings = new FtpSettings((FtpSettings)null);
   // $FF: synthetic field
   private final FTPHostAuthPanelController controller;

   public FtpHostAuthTestOperation(FTPHostAuthPanelController controller, String host, String login, String password) {
      this.controller = controller;
      this.settings.setHost(host);
      this.settings.setLogin(login);
      this.settings.setPassword(password);
   }

   protected void execute() throws InterruptedException {
      int guard = FTPWorkingDirPanelController.loopGuard;
      int i = 0;

      // A successful test does not end the loop, so onFtpTestSucceeded may be called once per
      // working option.
      while(i < FTPHostAuthPanelController.getConnectionOptions().length) {
         FtpHostConnection connection = FTPHostAuthPanelController.getConnectionOptions()[i];
         this.settings.setConnectionType(FtpHostConnection.getConnection(connection));
         this.settings.setPassiveMode(FtpHostConnection.isPassiveMode(connection));
         this.settings.setPort(FtpHostConnection.getPort(connection));
         FTPClientPlugin ftpClientPlugin = FTPClientPlugin.testFtp(this.settings, CompositOperation.Logger.EMPTY);
         if(ftpClientPlugin != null) {
            FTPHostAuthPanelController.onFtpTestSucceeded(this.controller, ftpClientPlugin, ftpClientPlugin.getFtpSettings());
         }

         ++i;
         if(guard != 0) {
            break;
         }
      }

   }
}
