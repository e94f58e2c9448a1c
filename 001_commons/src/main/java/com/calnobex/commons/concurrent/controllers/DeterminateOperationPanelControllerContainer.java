package com.calnobex.commons.concurrent.controllers;

/** The dialog or wizard page that holds an operation panel. */
public interface DeterminateOperationPanelControllerContainer {
   void setControllerSwitchEnabled(boolean enabled);

   /**
    * Reports the operation's end; success is false when it failed.
    */
   void operationComplete(boolean success);
}
