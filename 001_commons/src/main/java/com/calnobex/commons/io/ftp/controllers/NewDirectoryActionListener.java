/*
 * Asks for a directory name in a confirm dialog and, on OK, creates that directory under the node
 * selected in the FTP tree, then refreshes the tree and the files table.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.gui.tree.AbstractTreeModel;
import com.calnobex.commons.io.ftp.FTPClientPlugin;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.TreeModelEvent;
import javax.swing.tree.TreePath;

class NewDirectoryActionListener extends ErrorProofActionListener {
   // $FF: synthetic field
   private final FTPWorkingDirPanelController controller;
   /**
    * Title of the name prompt, built once in the static initializer.
    */
   private static final String dialogTitle;

   NewDirectoryActionListener(FTPWorkingDirPanelController controller) {
      this.controller = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      JTextField field = new JTextField(30);
      // The codes 2 and 3 are JOptionPane.OK_CANCEL_OPTION and QUESTION_MESSAGE, and 0 is
      // OK_OPTION, so cancel or closing the dialog does nothing.
      if(JOptionPane.showConfirmDialog(FTPWorkingDirPanelController.getView(this.controller), field, dialogTitle, 2, 3) == 0) {
         // A selection is assumed here; FtpTreeSelectionListener enables the button only while the
         // lead path is non-null.
         TreePath selectionPath = FTPWorkingDirPanelController.getView(this.controller).getFtpTree().getSelectionPath();
         FTPClientPlugin.FtpFilePlugin parentFile = (FTPClientPlugin.FtpFilePlugin)selectionPath.getLastPathComponent();
         // The name is passed as typed, possibly empty, and a false result refreshes nothing. On
         // success a structure-changed event for the selected path makes the tree reload that
         // node's children, and resetting the table to the parent lists the new directory.
         if(parentFile.makeDirectory(field.getText())) {
            ((AbstractTreeModel)FTPWorkingDirPanelController.getView(this.controller).getFtpTree().getModel()).fireTreeStructureChanged(new TreeModelEvent(this, selectionPath));
            FTPWorkingDirPanelController.getView(this.controller).getFtpFilesTable().setFtpFile(parentFile);
         }
      }

   }

   static {
      // Decodes the XOR-obfuscated dialog title.
      char[] chars = "".toCharArray();
      int i = 0;

      do {
         int key;
         switch(i % 5) {
         case 0:
            key = 87;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 84;
            break;
         case 3:
            key = 3;
            break;
         default:
            key = 47;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      } while(i < chars.length);

      dialogTitle = new String(chars).intern();
   }
}
