/*
 * Builds the working folder page. A horizontal split shows the folder tree on the left and the
 * file list on the right, each in its own scroll pane. Below them, one per row, sit a host folder
 * label, a web address label and a new-folder button that starts disabled. The view only hands out
 * its parts through getters, so the code holding it must fill the tree, labels and list and enable
 * the button.
 */
package com.calnobex.commons.io.ftp.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedURLLabel;
import com.calnobex.commons.io.ftp.FTPClientPlugin.FtpFilePlugin;
import com.calnobex.commons.util.FtpStringKey;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/** The working folder page: the folder tree, the files of the chosen folder and its web address. */
public class FTPWorkingDirPanelView extends LocalizedPanel {
   private final FtpTree ftpTree = new FtpTree();
   private final FtpFilesList ftpFilesTable = new FtpFilesList();
   private final JLabel hostDir = new JLabel();
   private final LocalizedURLLabel wwwPath = new LocalizedURLLabel("");
   private final LocalizedButton newDirectoryButton = new LocalizedButton(new FtpStringKey("newDirectory"));

   public FTPWorkingDirPanelView() {
      super(new BorderLayout());
      add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(ftpTree), new JScrollPane(ftpFilesTable)), BorderLayout.CENTER);
      // GridLayout with zero rows and one column takes any number of rows. The three parts
      // therefore stack vertically at equal heights.
      JPanel south = new JPanel(new GridLayout(0, 1));
      south.add(hostDir);
      south.add(wwwPath);
      south.add(newDirectoryButton);
      add(south, BorderLayout.SOUTH);
      // Stays disabled until code holding the view enables it through getNewDirectoryButton.
      newDirectoryButton.setEnabled(false);
   }

   public FtpTree getFtpTree() {
      return ftpTree;
   }

   public JButton getNewDirectoryButton() {
      return newDirectoryButton;
   }

   public FtpFilesList getFtpFilesTable() {
      return ftpFilesTable;
   }

   public JLabel getHostDir() {
      return hostDir;
   }

   public LocalizedURLLabel getWwwPath() {
      return wwwPath;
   }

   /** Lists the files of one folder. */
   public static class FtpFilesList extends JList {
      /**
       * Replaces the whole content on every call. A null folder, or a folder whose listing throws
       * IOException, leaves the list empty rather than keeping the old entries.
       */
      public void setFtpFile(FtpFilePlugin folder) {
         Object[] files = new Object[0];
         try {
            if (folder != null) {
               // The list holds the child objects themselves, so the default JList renderer shows
               // each one through its toString.
               files = folder.getChildFiles().toArray();
            }
         } catch (IOException e) {
            // an unreadable folder shows as empty
         }
         setListData(files);
      }
   }
}
