/*
 * Drives a wizard step in which the user picks a remote directory from a tree of FTP files, and
 * stores that directory as the remote directory of the FTP settings. refreshData pulls the
 * settings, the client plugin and the site URL from providers and the window controller, hands the
 * plugin to the tree, selects row 0 and then selects the first child accepted by
 * FtpTree.isWebRoot. createView attaches four listeners that share this controller's view, site
 * URL and suppressExpansion flag through the static accessors below. collectData writes the
 * selectedPath that checkProperlyFilled stored, so a selection has to pass that check first.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.concurrent.util.CompositOperation;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.gui.wizard.views.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.data.FtpSettings;
import com.calnobex.commons.io.ftp.data.providers.FTPSiteInfoProvider;
import com.calnobex.commons.io.ftp.data.providers.FtpSettingsInfoProvider;
import com.calnobex.commons.io.ftp.views.FTPWorkingDirPanelView;
import com.calnobex.commons.io.ftp.views.FtpTree;
import com.calnobex.commons.util.FtpStringKey;

import java.net.URL;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class FTPWorkingDirPanelController extends WizardPanelController {
   /**
    * Built in createView; refreshData and every listener read it, so createView has to run before
    * either.
    */
   private FTPWorkingDirPanelView view;
   private FTPClientPlugin ftpClientPlugin;
   private URL siteUrl;
   /**
    * Set only by checkProperlyFilled, and null until a selection has passed that check.
    */
   private String selectedPath;
   private FtpSettings ftpSettings;
   /**
    * While true, tree expansions do not move the selection to a web root; FtpFilesMouseAdapter
    * raises it around its own programmatic selection.
    */
   private boolean suppressExpansion = false;
   // $FF: synthetic field
   static Class wizardDialogControllerClass;
   // $FF: synthetic field
   static Class ftpSettingsProviderClass;
   // $FF: synthetic field
   static Class siteInfoProviderClass;
   public static int loopGuard;
   /**
    * Entries 0, 1 and 3 are passed to loadClass as class names; entries 2 and 4 become
    * FtpStringKey keys for the error message and the header.
    */
   private static final String[] lookupStrings;

   /**
    * The provider class is loaded by name on first use and cached in the static field, and the
    * provider then names the controller of the following step.
    */
   public Class getNextController() {
      return ((FTPSettingsWizardDialogControllerInterface)this.getProvider(wizardDialogControllerClass == null?(wizardDialogControllerClass = loadClass(lookupStrings[3])):wizardDialogControllerClass)).getFTPWorkingDirNextController();
   }

   protected LocalizedPanel createView() {
      this.view = new FTPWorkingDirPanelView();
      this.view.getFtpTree().getSelectionModel().addTreeSelectionListener(new FtpTreeSelectionListener(this));
      this.view.getFtpTree().addTreeExpansionListener(new FtpTreeExpansionListener(this));
      this.view.getNewDirectoryButton().addActionListener(new NewDirectoryActionListener(this));
      this.view.getFtpFilesTable().addMouseListener(new FtpFilesMouseAdapter(this));
      return this.view;
   }

   /**
    * Walks the children of the path's last node in model order and selects the path to the first
    * one FtpTree.isWebRoot accepts; when none matches, the selection is left as it was. Each child
    * is cast to FtpFilePlugin, so the tree model must hold only such nodes.
    */
   private void selectWebRoot(TreePath parent) {
      int guard = loopGuard;
      Object parentFile = parent.getLastPathComponent();
      TreeModel model = this.view.getFtpTree().getModel();
      int count = model.getChildCount(parentFile);
      int i = 0;

      while(i < count) {
         FTPClientPlugin.FtpFilePlugin ftpFile = (FTPClientPlugin.FtpFilePlugin)model.getChild(parentFile, i);
         if(FtpTree.isWebRoot(ftpFile)) {
            TreePath webPath = parent.pathByAddingChild(ftpFile);
            this.view.getFtpTree().setSelectionPath(webPath);
            break;
         }

         ++i;
         if(guard != 0) {
            break;
         }
      }

   }

   protected void initController() throws Exception {
   }

   /**
    * With nothing selected, the exception points at the tree so the user is sent back to it;
    * otherwise the last node's remote path is kept for collectData.
    */
   protected void checkProperlyFilled() throws NotProperlyFilledFieldException {
      TreePath selectedFile = this.view.getFtpTree().getSelectionPath();
      if(selectedFile == null) {
         throw new NotProperlyFilledFieldException(new FtpStringKey(lookupStrings[2]), this.view.getFtpTree());
      } else {
         this.selectedPath = ((FTPClientPlugin.FtpFilePlugin)selectedFile.getLastPathComponent()).getPath();
      }
   }

   /**
    * An InterruptedException while disconnecting is only printed, and the remote directory is
    * still written to the settings afterwards.
    */
   protected void collectData() {
      try {
         this.ftpClientPlugin.disonnecting(CompositOperation.Logger.EMPTY);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      this.ftpSettings.setRemoteDir(this.selectedPath);
   }

   /**
    * The site URL is fetched before row 0 is selected because that selection fires
    * FtpTreeSelectionListener, which builds the web URL from it. The lead path after selecting row
    * 0 becomes the parent that selectWebRoot searches, and that method needs a non-null path, so
    * the tree is expected to have a row 0.
    */
   protected void refreshData() throws Exception {
      this.ftpSettings = ((FtpSettingsInfoProvider)this.getProvider(ftpSettingsProviderClass == null?(ftpSettingsProviderClass = loadClass(lookupStrings[0])):ftpSettingsProviderClass)).getFtpSettings();
      this.ftpClientPlugin = ((FTPSettingsWizardDialogControllerInterface)this.getWindowController()).getFtpClientPlugin();
      FtpTree ftpTree = this.view.getFtpTree();
      ftpTree.setFtpClientPlugin(this.ftpClientPlugin);
      this.siteUrl = ((FTPSiteInfoProvider)this.getProvider(siteInfoProviderClass == null?(siteInfoProviderClass = loadClass(lookupStrings[1])):siteInfoProviderClass)).getFTPSite();
      ftpTree.setSelectionRow(0);
      this.selectWebRoot(ftpTree.getSelectionModel().getLeadSelectionPath());
   }

   protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
      // The header texts come from the bundle key in entry 4 of lookupStrings.
      return new BundleWizardInfoHeaderViewStringKeySet(this, new FtpStringKey(lookupStrings[4]));
   }

   // $FF: synthetic method
   static Class loadClass(String className) {
      // A ClassNotFoundException is rethrown as a NoClassDefFoundError carrying it as cause, so
      // callers need not declare it.
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }
   }

   // $FF: synthetic method
   static URL getSiteUrl(FTPWorkingDirPanelController controller) {
      // This and the following static accessors let the listener classes in this package read and
      // change the controller's private state.
      return controller.siteUrl;
   }

   // $FF: synthetic method
   static FTPWorkingDirPanelView getView(FTPWorkingDirPanelController controller) {
      return controller.view;
   }

   // $FF: synthetic method
   static boolean isSuppressExpansion(FTPWorkingDirPanelController controller) {
      return controller.suppressExpansion;
   }

   // $FF: synthetic method
   static void selectWebRoot(FTPWorkingDirPanelController controller, TreePath path) {
      controller.selectWebRoot(path);
   }

   // $FF: synthetic method
   static boolean setSuppressExpansion(FTPWorkingDirPanelController controller, boolean suppress) {
      // Returns the value just assigned.
      return controller.suppressExpansion = suppress;
   }

   // Decodes an XOR-obfuscated string.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int i = 0;

      do {
         int key;
         switch(i % 5) {
         case 0:
            key = 31;
            break;
         case 1:
            key = 125;
            break;
         case 2:
            key = 25;
            break;
         case 3:
            key = 56;
            break;
         default:
            key = 18;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      } while(i < chars.length);

      return new String(chars).intern();
   }

   static {
      String[] strings = new String[5];
      strings[0] = decode("");
      strings[1] = decode("");
      strings[2] = decode("");
      strings[3] = decode("");
      strings[4] = decode("");
      lookupStrings = strings;
   }
}
