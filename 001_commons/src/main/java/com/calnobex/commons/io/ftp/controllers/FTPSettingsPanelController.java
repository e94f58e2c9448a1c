/*
 * Builds a wizard page with a single check box and uses the box to choose which page comes next.
 * createView puts the box at the top of the panel and attaches a listener that is built with this
 * controller. handleAction reads the box and stores the matching page class in nextController.
 * getNextController returns whatever was stored last, so the wizard follows the latest state of
 * the box. initController and refreshData do nothing.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.controllers.WizardPanelController;
import com.calnobex.commons.gui.wizard.views.BundleWizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.util.FtpStringKey;

import java.awt.BorderLayout;

/**
 * First page of the FTP wizard: the connection is either found from host and login alone, or given
 * in detail by hand.
 */
public class FTPSettingsPanelController extends WizardPanelController {
   private final LocalizedCheckBox detailed = new LocalizedCheckBox(new FtpStringKey("detailedSettings"));
   /**
    * Starts at the host and login page, which matches an unticked box. Only handleAction changes
    * it.
    */
   private Class nextController = FTPHostAuthPanelController.class;

   public Class getNextController() {
      return nextController;
   }

   protected LocalizedPanel createView() {
      LocalizedPanel view = new LocalizedPanel(new BorderLayout());
      // The listener gets this controller so that the user's choice can be written back into
      // nextController.
      detailed.addActionListener(new FtpSettingsActionListener(this));
      view.add(detailed, BorderLayout.NORTH);
      return view;
   }

   protected void initController() throws Exception {
   }

   protected void refreshData() throws Exception {
   }

   protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
      return new BundleWizardInfoHeaderViewStringKeySet(this, new FtpStringKey("settings"));
   }

   static void handleAction(FTPSettingsPanelController controller) {
      // A ticked box gives FTPDetailsPanelController and an unticked box gives
      // FTPHostAuthPanelController. The value is read from the box again on every call, so after
      // any number of toggles only the final state counts.
      controller.nextController = controller.detailed.isSelected() ? FTPDetailsPanelController.class : FTPHostAuthPanelController.class;
   }
}
