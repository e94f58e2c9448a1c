/*
 * Forwards each action event, through actionPerformedProofed, to
 * FTPSettingsPanelController.handleAction for the controller given at construction.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class FtpSettingsActionListener extends ErrorProofActionListener {
   // $FF: synthetic field
   private final FTPSettingsPanelController controller;

   FtpSettingsActionListener(FTPSettingsPanelController controller) {
      this.controller = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      FTPSettingsPanelController.handleAction(this.controller);
   }
}
