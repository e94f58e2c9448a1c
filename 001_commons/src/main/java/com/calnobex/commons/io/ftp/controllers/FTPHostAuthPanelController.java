/*
 * Wizard page that takes only host, login and password and tests them with
 * FtpHostAuthTestOperation in a progress dialog. Each time the page is left, the old connection is
 * closed and the test runs again. onFtpTestSucceeded keeps the first connection reported, together
 * with its settings. collectData copies those settings into the provider's FtpSettings.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.concurrent.controllers.IndeterminateOperationDialogController;
import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedPasswordField;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.gui.wizard.views.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.data.FtpConnection;
import com.calnobex.commons.io.ftp.data.FtpSettings;
import com.calnobex.commons.io.ftp.data.providers.FtpSettingsInfoProvider;
import com.calnobex.commons.util.FtpStringKey;

import java.awt.GridLayout;

/** Wizard page that takes host, login and password and finds a connection type that works. */
public class FTPHostAuthPanelController extends WizardPanelController {
   /**
    * Both options use the default port and differ only in the boolean argument;
    * getConnectionOptions returns this array itself, not a copy.
    */
   private static final FtpHostConnection[] CONNECTION_OPTIONS = {
      new FtpHostConnection(FtpConnection.FTP, true, FtpSettings.DEFAULT_PORT),
      new FtpHostConnection(FtpConnection.FTP, false, FtpSettings.DEFAULT_PORT)};

   private final LocalizedTextField host = new LocalizedTextField(new FtpStringKey("host"));
   private final LocalizedTextField login = new LocalizedTextField(new FtpStringKey("login"));
   private final LocalizedPasswordField password = new LocalizedPasswordField(new FtpStringKey("password"));
   private FTPClientPlugin ftpClientPlugin;
   /**
    * Set together with ftpClientPlugin by onFtpTestSucceeded; it describes the connection held
    * there.
    */
   private FtpSettings foundSettings;

   public Class getNextController() {
      return FTPWorkingDirPanelController.class;
   }

   protected LocalizedPanel createView() {
      LocalizedPanel view = new LocalizedPanel(new GridLayout(0, 1));
      view.add(host);
      view.add(login);
      view.add(password);
      return view;
   }

   protected void initController() throws Exception {
   }

   /**
    * Port and mode are not loaded, since this page doesn't edit them.
    */
   protected void refreshData() throws Exception {
      FtpSettings settings = ((FtpSettingsInfoProvider) getProvider(FtpSettingsInfoProvider.class)).getFtpSettings();
      host.setText(settings.getHost());
      login.setText(settings.getLogin());
      password.setText(settings.getPassword());
   }

   protected void checkProperlyFilled() throws NotProperlyFilledFieldException {
      // Unlike the details page, every attempt to leave closes the old connection and tests again,
      // even when the fields are unchanged.
      closeConnection();
      try {
         ((IndeterminateOperationDialogController) createDialog(IndeterminateOperationDialogController.class))
               .show(new FtpHostAuthTestOperation(this, host.getText(), login.getText(), new String(password.getPassword())));
      } catch (InitControllerException e) {
         handleException(e);
      }
      // Null here means no option worked or the dialog couldn't be created; the exception names
      // the host field.
      if (ftpClientPlugin == null) {
         throw new NotProperlyFilledFieldException(new FtpStringKey("connectionFailed"), host);
      }
   }

   /**
    * Relies on checkProperlyFilled having set foundSettings. Copying keeps the provider's object
    * and overwrites its values.
    */
   protected void collectData() {
      ((FtpSettingsInfoProvider) getProvider(FtpSettingsInfoProvider.class)).getFtpSettings().copyFrom(foundSettings);
   }

   protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
      return new BundleWizardInfoHeaderViewStringKeySet(this, new FtpStringKey("hostAuth"));
   }

   /** The connection found by the last try, for the wizard dialog. */
   public FTPClientPlugin getFtpClientPlugin() {
      return ftpClientPlugin;
   }

   private void closeConnection() {
      if (ftpClientPlugin != null) {
         try {
            ftpClientPlugin.disonnecting(CompositOperation.Logger.EMPTY);
         } catch (InterruptedException e) {
            // The interrupt is restored on the thread so it isn't lost.
            Thread.currentThread().interrupt();
         }
         ftpClientPlugin = null;
      }
   }

   static FtpHostConnection[] getConnectionOptions() {
      return CONNECTION_OPTIONS;
   }

   /** Keeps the first connection that works and closes the others. */
   static void onFtpTestSucceeded(FTPHostAuthPanelController controller, FTPClientPlugin plugin, FtpSettings settings) throws InterruptedException {
      // The first success wins: if both options connect, the one reported second is logged out at
      // once. An interrupt during that logout propagates to the caller.
      if (controller.ftpClientPlugin == null) {
         controller.ftpClientPlugin = plugin;
         controller.foundSettings = settings;
      } else {
         plugin.disonnecting(CompositOperation.Logger.EMPTY);
      }
   }
}
