/*
 * Holds one way to reach an FTP host, a connection type, a passive-mode flag and a port, all set
 * only in the constructor. FtpHostAuthTestOperation reads them through the static getters when
 * applying an option to its settings.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.io.ftp.data.FtpConnection;

class FtpHostConnection {
   private FtpConnection connection;
   private boolean passiveMode;
   private int port;

   public FtpHostConnection(FtpConnection connection, boolean passiveMode, int port) {
      this.connection = connection;
      this.passiveMode = passiveMode;
      this.port = port;
   }

   // $FF: synthetic method
   static FtpConnection getConnection(FtpHostConnection hostConnection) {
      return hostConnection.connection;
   }

   // $FF: synthetic method
   static boolean isPassiveMode(FtpHostConnection hostConnection) {
      return hostConnection.passiveMode;
   }

   // $FF: synthetic method
   static int getPort(FtpHostConnection hostConnection) {
      return hostConnection.port;
   }
}
