/*
 * Forwards each action event, through actionPerformedProofed, to
 * FTPDetailsPanelController.handleAction for the controller given at construction.
 */
package com.calnobex.commons.io.ftp.controllers;

import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;

import java.awt.event.ActionEvent;

class FtpDetailsActionListener extends ErrorProofActionListener {
   // $FF: synthetic field
   private final FTPDetailsPanelController controller;

   FtpDetailsActionListener(FTPDetailsPanelController controller) {
      this.controller = controller;
   }

   public void actionPerformedProofed(ActionEvent e) {
      FTPDetailsPanelController.handleAction(this.controller);
   }
}
