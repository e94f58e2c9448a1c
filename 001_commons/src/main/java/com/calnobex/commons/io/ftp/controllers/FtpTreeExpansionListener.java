/*
 * On each tree expansion, unless the controller's suppressExpansion flag is set, selects the first
 * web-root child of the expanded node; collapses are ignored.
 */
package com.calnobex.commons.io.ftp.controllers;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

class FtpTreeExpansionListener implements TreeExpansionListener {
   // $FF: synthetic field
   private final FTPWorkingDirPanelController controller;

   FtpTreeExpansionListener(FTPWorkingDirPanelController controller) {
      this.controller = controller;
   }

   public void treeCollapsed(TreeExpansionEvent e) {
   }

   public void treeExpanded(TreeExpansionEvent e) {
      if(!FTPWorkingDirPanelController.isSuppressExpansion(this.controller)) {
         FTPWorkingDirPanelController.selectWebRoot(this.controller, e.getPath());
      }

   }
}
