/*
 * Lets a double left click on a directory in the files table open it in the tree, by selecting
 * that directory as a child of the tree's current lead selection.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.views.FtpTree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

class FtpFilesMouseAdapter extends MouseAdapter {
   // $FF: synthetic field
   private final FTPWorkingDirPanelController controller;

   FtpFilesMouseAdapter(FTPWorkingDirPanelController controller) {
      this.controller = controller;
   }

   public void mouseClicked(MouseEvent e) {
      if(e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
         FTPClientPlugin.FtpFilePlugin selectedValue = (FTPClientPlugin.FtpFilePlugin)FTPWorkingDirPanelController.getView(this.controller).getFtpFilesTable().getSelectedValue();
         // Empty selections and plain files are ignored. The suppressExpansion flag is raised
         // around the new selection so that any expansion it causes does not jump to a web root,
         // and the table selection is cleared once the tree has moved.
         if(selectedValue != null && selectedValue.isDirectory()) {
            FTPWorkingDirPanelController.setSuppressExpansion(this.controller, true);
            FtpTree ftpTree = FTPWorkingDirPanelController.getView(this.controller).getFtpTree();
            TreePath treePath = ftpTree.getSelectionModel().getLeadSelectionPath();
            ftpTree.getSelectionModel().setSelectionPath(treePath.pathByAddingChild(selectedValue));
            FTPWorkingDirPanelController.getView(this.controller).getFtpFilesTable().setSelectedIndex(-1);
            FTPWorkingDirPanelController.setSuppressExpansion(this.controller, false);
         }
      }

   }
}
