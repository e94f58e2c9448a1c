/*
 * Shows a modal OK/Cancel properties dialog whose content pane is a tree of settings pages, built
 * from a class that a subclass passes in. Callers use the static show overloads. These pick a
 * parent controller, have that parent create the dialog, store the requested tree path, and only
 * then display it. The instance show() is blocked, so the path is always set before display.
 * initController keeps the tree controller that setContentPane returns, and getHelpURL later asks
 * that controller for the active page to find its help address.
 */
package com.calnobex.commons.application.controllers.props;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.application.controllers.ProjectPanelController;
import com.calnobex.commons.application.controllers.ProjectsTabController;
import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.LayoutController;
import com.calnobex.commons.controllers.OkCancelDialogController;
import com.calnobex.commons.controllers.PresentationController;
import com.calnobex.commons.controllers.TreeController$TreeViewEntry;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.gui.wizard.controllers.WizardDialogController;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.StringKeyStorage$Empty;
import com.calnobex.commons.util.os.Platform;

import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class PropsDialogController extends OkCancelDialogController {
   /**
    * Class handed to setContentPane in initController; the result is cast to
    * PropsTreeViewController, so this class must produce one.
    */
   private Class contentClass;
   /**
    * Set only in initController; showActivated, getHelpURL and getPropsTreeViewController read it,
    * so they depend on initialization having run first.
    */
   private PropsTreeViewController treeViewController;
   /**
    * Title key filled by the static block below and turned into a CommonsStringKey by the
    * constructor.
    */
   private static final String storageKeyName;

   // Decodes the obfuscated title key
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int decoded;
      // A state flag drives the loop: zero means XOR the next character, nonzero means check
      // whether all characters are done; arrays of zero or one character start with the XOR step.
      if(length <= 1) {
         decoded = 0;
      } else {
         decoded = 1;
      }
      while(true) {
         if(decoded == 0) {
            char[] target = buffer;
            int position = index;
            while(true) {
               char c = target[position];
               int mask;
               // The mask cycles through five values by index, so characters 0, 5 and 10 share the
               // first mask, characters 1, 6 and 11 share the second, and so on.
               switch(index % 5) {
                  case 0:
                     mask = 31;
                     break;
                  case 1:
                     mask = 127;
                     break;
                  case 2:
                     mask = 101;
                     break;
                  case 3:
                     mask = 78;
                     break;
                  default:
                     mask = 91;
                     break;
               }
               target[position] = (char)(c ^ mask);
               index++;
               // A nonzero length ends the inner loop after one character, so each outer turn
               // changes exactly one character before the bound check.
               if(limit != 0) {
                  break;
               }
               target = buffer;
               position = limit;
            }
            decoded = 1;
            continue;
         }
         // Once the index reaches the length, the changed buffer becomes the interned key string
         // and the loop exits.
         if(limit <= index) {
            storageKeyName = new String(buffer).intern();
            break;
         }
         decoded = 0;
      }
   }

   /**
    * Passes an empty-string key, the decoded title key and true to OkCancelDialogController; the
    * content class is only remembered here and is used later by initController.
    */
   protected PropsDialogController(Class contentClass) {
      super(new StringKey(new StringKeyStorage$Empty(), ""), CommonsStringKey.getCommonsStringKey(storageKeyName), true);
      this.contentClass = contentClass;
   }

   /**
    * A content controller that is not a PropsTreeViewController fails here with
    * ClassCastException.
    */
   protected void initController() throws Exception {
      this.treeViewController = (PropsTreeViewController)this.setContentPane(this.contentClass);
   }

   /**
    * 950 by 600 on macOS; the shared wizard dialog size on every other platform.
    */
   protected void viewCreated(LocalizedDialog dialog) {
      dialog.setSize(Platform.isOSX()?new Dimension(950, 600):WizardDialogController.D900_600);
   }

   protected void refreshData() throws Exception {
   }

   public PropsTreeViewController getPropsTreeViewController() {
      return this.treeViewController;
   }

   /**
    * Stores the path on the tree controller before calling the superclass show, so that the tree's
    * refreshData can open that page; returns the superclass show result.
    */
   private int showActivated(Class[] path) {
      this.treeViewController.activate(path);
      return super.show();
   }

   /**
    * Blocked so the dialog can never appear without a path; the static show methods reach
    * super.show through showActivated instead.
    */
   public int show() {
      throw new UnsupportedOperationException();
   }

   /**
    * The application controller is the default parent. When the projects tab has open tabs and the
    * counter read on entry is zero, the active project's layout controller becomes the parent
    * instead. After showing, the tree controller's shared counter is advanced when
    * Controller.guardCounter is nonzero.
    */
   public static void show(ApplicationControllerImpl applicationController, Class contentClass, Class[] path) {
      int guardCounter = PropsTreeViewController.guardCounter;
      Controller parent = applicationController;
      ProjectsTabController projects = ((ApplicationControllerImpl)applicationController.getApplicationController()).getProjectsTab();
      if(projects.hasOpenTabs()) {
         LayoutController activeController = projects.getActiveController();
         if(guardCounter == 0) {
            parent = activeController;
         }
      }

      showDialog(parent, contentClass, path);
      if(Controller.guardCounter != 0) {
         guardCounter++;
         PropsTreeViewController.guardCounter = guardCounter;
      }
   }

   /**
    * Uses the project panel directly as parent, with no parent selection.
    */
   public static void show(ProjectPanelController projectPanelController, Class contentClass, Class[] path) {
      showDialog(projectPanelController, contentClass, path);
   }

   /**
    * The class passed in must create a PropsDialogController, since the result is cast to one. An
    * InitControllerException from creation goes to the parent's handleException rather than to the
    * caller.
    */
   private static void showDialog(Controller parent, Class contentClass, Class[] path) {
      try {
         PropsDialogController dialog = (PropsDialogController)parent.createDialog(contentClass);
         dialog.showActivated(path);
      } catch (InitControllerException e) {
         parent.handleException(e);
      }

   }

   /**
    * Returns null when no page is active. Otherwise the URL is built from the help string in the
    * active page's key set, so a malformed string raises MalformedURLException.
    */
   protected URL getHelpURL() throws MalformedURLException {
      PresentationController activeController = this.treeViewController.getActiveController();
      if(activeController != null) {
         TreeController$TreeViewEntry treeViewEntry = this.treeViewController.getTreeViewEntry(activeController);
         return new URL(treeViewEntry.getKeySet().getHelpURL());
      } else {
         return null;
      }
   }

}
