/*
 * Wizard page where host, login, password, port and passive mode are edited and tested against the
 * server. refreshData loads the values from the provider's FtpSettings, and handleAction closes
 * any open connection and runs FtpDetailsTestOperation with the entered values in a progress
 * dialog. Leaving the page reuses the stored connection while the fields still match it.
 * collectData then copies that connection's settings back into the provider's object.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.concurrent.controllers.IndeterminateOperationDialogController;
import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedPasswordField;
import com.calnobex.commons.gui.locale.LocalizedTextField;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.gui.wizard.views.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.data.FtpSettings;
import com.calnobex.commons.io.ftp.data.providers.FtpSettingsInfoProvider;
import com.calnobex.commons.util.FtpStringKey;

import java.awt.GridLayout;
import java.util.Objects;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/** Wizard page where every connection setting is given by hand and tried with the test button. */
public class FTPDetailsPanelController extends WizardPanelController {
   private final LocalizedTextField host = new LocalizedTextField(new FtpStringKey("host"));
   private final LocalizedTextField login = new LocalizedTextField(new FtpStringKey("login"));
   private final LocalizedPasswordField password = new LocalizedPasswordField(new FtpStringKey("password"));
   /**
    * The port is limited to 1 through 65535 in steps of 1 and starts at the default port.
    */
   private final JSpinner port = new JSpinner(new SpinnerNumberModel(FtpSettings.DEFAULT_PORT, 1, 65535, 1));
   private final LocalizedCheckBox passiveMode = new LocalizedCheckBox(new FtpStringKey("passiveMode"));
   /**
    * The provider's own settings object. It is loaded in refreshData, used as the base for entered
    * values and overwritten in collectData, so it must be loaded before either of those runs.
    */
   private FtpSettings settings;
   /**
    * The connection from the last successful test, or null when there is none or it has been
    * closed.
    */
   private FTPClientPlugin ftpClientPlugin;

   public Class getNextController() {
      return FTPWorkingDirPanelController.class;
   }

   protected LocalizedPanel createView() {
      LocalizedPanel view = new LocalizedPanel(new GridLayout(0, 1));
      view.add(host);
      view.add(login);
      view.add(password);
      view.add(port);
      view.add(passiveMode);
      LocalizedButton test = new LocalizedButton(new FtpStringKey("test"));
      test.addActionListener(new FtpDetailsActionListener(this));
      view.add(test);
      return view;
   }

   protected void initController() throws Exception {
   }

   protected void refreshData() throws Exception {
      settings = ((FtpSettingsInfoProvider) getProvider(FtpSettingsInfoProvider.class)).getFtpSettings();
      host.setText(settings.getHost());
      login.setText(settings.getLogin());
      password.setText(settings.getPassword());
      port.setValue(new Integer(settings.getPort()));
      passiveMode.setSelected(settings.isPassiveMode());
   }

   /** The settings as the fields give them. */
   private FtpSettings getEnteredSettings() {
      // Starts from a new FtpSettings built from the loaded settings, then overwrites only the
      // five values this page edits.
      FtpSettings entered = new FtpSettings(settings);
      entered.setHost(host.getText());
      entered.setLogin(login.getText());
      entered.setPassword(new String(password.getPassword()));
      entered.setPort(((Number) port.getValue()).intValue());
      entered.setPassiveMode(passiveMode.isSelected());
      return entered;
   }

   protected void checkProperlyFilled() throws NotProperlyFilledFieldException {
      // A retest runs only when needed. After a successful test on port 21, changing the spinner
      // to 2121 no longer matches, so leaving the page tests again.
      if (ftpClientPlugin == null || !matchesEntered(ftpClientPlugin.getFtpSettings())) {
         handleAction(this);
      }
      // Still null after a retest means the test failed; the exception names the host field.
      if (ftpClientPlugin == null) {
         throw new NotProperlyFilledFieldException(new FtpStringKey("connectionFailed"), host);
      }
   }

   protected void collectData() {
      // Writes the tested values into the provider's settings object. This relies on
      // checkProperlyFilled having left a connection.
      settings.copyFrom(ftpClientPlugin.getFtpSettings());
   }

   /** Whether the tested settings still match the fields. */
   private boolean matchesEntered(FtpSettings tested) {
      FtpSettings entered = getEnteredSettings();
      return Objects.equals(entered.getHost(), tested.getHost()) && Objects.equals(entered.getLogin(), tested.getLogin())
            && Objects.equals(entered.getPassword(), tested.getPassword()) && entered.getPort() == tested.getPort()
            && entered.isPassiveMode() == tested.isPassiveMode();
   }

   protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
      return new BundleWizardInfoHeaderViewStringKeySet(this, new FtpStringKey("details"));
   }

   /** The connection opened by the last test, for the wizard dialog. */
   public FTPClientPlugin getFtpClientPlugin() {
      return ftpClientPlugin;
   }

   /** Tries the entered settings; a working connection replaces the one before. */
   static void handleAction(FTPDetailsPanelController controller) {
      // The old connection is logged out with the empty logger. An interrupt during that logout is
      // restored on the thread rather than swallowed.
      if (controller.ftpClientPlugin != null) {
         try {
            controller.ftpClientPlugin.disonnecting(CompositOperation.Logger.EMPTY);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
         // Cleared before testing, so a failed test leaves no connection and checkProperlyFilled
         // then reports failure.
         controller.ftpClientPlugin = null;
      }
      try {
         ((IndeterminateOperationDialogController) controller.createDialog(IndeterminateOperationDialogController.class))
               .show(new FtpDetailsTestOperation(controller, controller.getEnteredSettings()));
      } catch (InitControllerException e) {
         // If the dialog can't be created, the error is reported and no connection is set.
         controller.handleException(e);
      }
   }

   static void onFtpTestSucceeded(FTPDetailsPanelController controller, FTPClientPlugin plugin) {
      controller.ftpClientPlugin = plugin;
   }
}
