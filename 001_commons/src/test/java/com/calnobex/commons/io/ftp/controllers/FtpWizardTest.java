/*
 * Starts an embedded Apache FtpServer on a free local port with one user, "user", whose home is a
 * temporary folder. The tests then check that the wizard's FTP details page connects with the
 * entered settings and that a wrong password gives no connection. Each test starts its own server,
 * and the After method stops it if one was started.
 */
package com.calnobex.commons.io.ftp.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.data.FtpSettings;

import java.net.ServerSocket;
import java.util.Arrays;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FtpWizardTest {
   @Rule
   public TemporaryFolder home = new TemporaryFolder();
   private FtpServer server;

   /** Starts an FTP server on this machine with the user "user"/"secret". */
   private void startServer(int port) throws Exception {
      FtpServerFactory factory = new FtpServerFactory();
      ListenerFactory listener = new ListenerFactory();
      // The listener binds to localhost only, matching the host the settings use.
      listener.setServerAddress("localhost");
      listener.setPort(port);
      factory.addListener("default", listener.createListener());
      UserManager users = new PropertiesUserManagerFactory().createUserManager();
      BaseUser user = new BaseUser();
      user.setName("user");
      user.setPassword("secret");
      // The home is JUnit's temporary folder, which is removed after each test.
      user.setHomeDirectory(home.getRoot().getPath());
      // WritePermission lets the user write in the home folder as well as read it.
      user.setAuthorities(Arrays.asList(new Authority[] {new WritePermission()}));
      users.save(user);
      factory.setUserManager(users);
      server = factory.createServer();
      server.start();
   }

   @After
   public void stopServer() {
      if (server != null) {
         server.stop();
      }
   }

   /**
    * Port 0 asks the system for any unused port. The socket is closed again so that the FTP server
    * can bind to that number.
    */
   private static int freePort() throws Exception {
      ServerSocket socket = new ServerSocket(0);
      int port = socket.getLocalPort();
      socket.close();
      return port;
   }

   private FtpSettings settings(int port, String password) {
      // Only host, port, login and password are set. Every other value keeps what
      // FtpSettings(null) starts with.
      FtpSettings settings = new FtpSettings(null);
      settings.setHost("localhost");
      settings.setPort(port);
      settings.setLogin("user");
      settings.setPassword(password);
      return settings;
   }

   @Test
   public void detailsPageConnectsWithTheEnteredSettings() throws Exception {
      int port = freePort();
      startServer(port);
      FTPDetailsPanelController page = new FTPDetailsPanelController();
      FtpSettings settings = settings(port, "secret");
      // Turning passive mode off makes this connection use active mode.
      settings.setPassiveMode(false);

      // Runs the page's connection test with these settings. Afterwards the page holds the
      // connected plugin that the next lines read.
      new FtpDetailsTestOperation(page, settings).execute();

      FTPClientPlugin plugin = page.getFtpClientPlugin();
      assertNotNull(plugin);
      assertEquals(port, plugin.getFtpSettings().getPort());
      // Ends the session through disonnecting, logging nothing.
      plugin.disonnecting(CompositOperation.Logger.EMPTY);
   }

   @Test
   public void refusedLoginGivesNoConnection() throws Exception {
      int port = freePort();
      startServer(port);
      // testFtp returns null when the server refuses the login.
      assertNull(FTPClientPlugin.testFtp(settings(port, "wrong"), CompositOperation.Logger.EMPTY));
   }
}
