/*
 * Shows an FTP server's folders as a single-selection tree. Its model asks the server for a
 * folder's children each time Swing asks for them. The tree stays empty until setFtpClientPlugin
 * installs a model rooted at an entry built from the client. isWebRoot tells whether a file's name
 * is one of the listed web folder names.
 */
package com.calnobex.commons.io.ftp.views;

import com.calnobex.commons.gui.tree.AbstractTreeModel;
import com.calnobex.commons.io.ftp.FTPClientPlugin;
import com.calnobex.commons.io.ftp.FTPClientPlugin.FtpFilePlugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreeSelectionModel;

/** The folder tree of an FTP server, read as folders are opened. */
public class FtpTree extends JTree {
   /** Names of the folders that hosting servers publish on the web. */
   private static final String[] WEB_ROOT_NAMES = {"public_html", "www", "htdocs", "httpdocs", "wwwroot", "html", "web"};

   public FtpTree() {
      // An empty array gives a model with a hidden root and no rows until a real model is set.
      super(new Object[0]);
      getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
   }

   public void setFtpClientPlugin(FTPClientPlugin ftpClientPlugin) {
      // Each call installs a new model, so JTree drops the expansion and selection made under the
      // old one.
      setModel(new FolderModel(new FtpFilePlugin(ftpClientPlugin, null, "", true)));
   }

   public static boolean isWebRoot(FtpFilePlugin file) {
      for (int i = 0; i < WEB_ROOT_NAMES.length; i++) {
         // Compares the whole name, ignoring case: "WWW" matches, but "www2" and "my_www" do not.
         if (WEB_ROOT_NAMES[i].equalsIgnoreCase(file.getFileName())) {
            return true;
         }
      }
      return false;
   }

   private static class FolderModel extends AbstractTreeModel {
      private final FtpFilePlugin root;

      FolderModel(FtpFilePlugin root) {
         this.root = root;
      }

      public Object getRoot() {
         return root;
      }

      /**
       * Lists the children again on every call and keeps only directories, in server order. An
       * IOException yields an empty list, so the folder appears to have no subfolders.
       */
      private static List folders(Object parent) {
         List folders = new ArrayList();
         try {
            for (Iterator it = ((FtpFilePlugin) parent).getChildFiles().iterator(); it.hasNext();) {
               FtpFilePlugin file = (FtpFilePlugin) it.next();
               if (file.isDirectory()) {
                  folders.add(file);
               }
            }
         } catch (IOException e) {
            // an unreadable folder shows as empty
         }
         return folders;
      }

      public Object getChild(Object parent, int index) {
         // getChild and getChildCount each read the server separately. If the listing changes
         // between the two calls, the index can point at a different folder or throw
         // IndexOutOfBoundsException.
         return folders(parent).get(index);
      }

      public int getChildCount(Object parent) {
         return folders(parent).size();
      }

      public boolean isLeaf(Object node) {
         // Every directory counts as non-leaf, even one without subfolders. Such a folder shows an
         // expand handle that opens onto nothing.
         return !((FtpFilePlugin) node).isDirectory();
      }
   }
}
