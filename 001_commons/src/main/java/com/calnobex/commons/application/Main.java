package com.calnobex.commons.application;

import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.util.UiUtil;

import javax.swing.SwingUtilities;

/**
 * Starts the application: its controller builds the main window with menus, tool bar, status bar and the projects tab.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        // Building the window and its controllers runs on the event dispatch thread, as Swing
        // requires; an init failure is reported here instead of thrown.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    new MainApplicationController().start();
                } catch (InitControllerException e) {
                    UiUtil.handleUnexpectedException(e);
                }
            }
        });
    }
}
