/*
 * On each change of tree selection, refreshes the panel's host directory text, web URL, files
 * table and new-directory button from the new lead path.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofTreeSelectionListener;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.views.FtpTree;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

class FtpTreeSelectionListener extends ErrorProofTreeSelectionListener {
   // $FF: synthetic field
   private final FTPWorkingDirPanelController controller;

   FtpTreeSelectionListener(FTPWorkingDirPanelController controller) {
      this.controller = controller;
   }

   protected void valueChangedProofed(TreeSelectionEvent e) {
      int guard = FTPWorkingDirPanelController.loopGuard;
      TreePath path = e.getNewLeadSelectionPath();
      StringBuffer workingDir = new StringBuffer();
      // The URL is built from the root down: nothing is added until a web-root node is met, which
      // adds the site URL and a slash, and each later node adds its file name and a slash. For
      // root/www/img with www as web root and site URL S, the result is S/img/; a path with no web
      // root gives an empty string.
      if(path != null) {
         Object[] files = path.getPath();
         boolean belowWebRoot = false;

         int i = 0;

         while(i < files.length) {
            FTPClientPlugin.FtpFilePlugin dir = (FTPClientPlugin.FtpFilePlugin)files[i];
            if(belowWebRoot) {
               workingDir.append(dir.getFileName());
               workingDir.append('/');
            }

            if(FtpTree.isWebRoot(dir)) {
               belowWebRoot = true;
               workingDir.append(FTPWorkingDirPanelController.getSiteUrl(this.controller));
               workingDir.append('/');
            }

            ++i;
            if(guard != 0) {
               break;
            }
         }
      }

      // With no selection, the host directory is set to null, the files table is given null and
      // the new-directory button is disabled.
      String hostDir = path != null?((FTPClientPlugin.FtpFilePlugin)path.getLastPathComponent()).getPath():null;
      FTPWorkingDirPanelController.getView(this.controller).getHostDir().setText(hostDir);
      FTPWorkingDirPanelController.getView(this.controller).getWwwPath().setURL(workingDir.toString());
      FTPWorkingDirPanelController.getView(this.controller).getFtpFilesTable().setFtpFile(path != null?(FTPClientPlugin.FtpFilePlugin)path.getLastPathComponent():null);
      FTPWorkingDirPanelController.getView(this.controller).getNewDirectoryButton().setEnabled(path != null);
   }
}
