/*
 * Builds the trial dialog: the default dialog view with a row of proceed, licence and exit
 * buttons, each wired to a listener that gets this controller. initController sets the
 * application's about panel as the dialog content. Proceeding and closing the window both close
 * the dialog with true.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.controllers.ModalDialogController;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowEvent;

/**
 * Shown at the start of an unregistered copy: go on with the trial, read the licence or quit.
 */
public class TrialStartDialogController extends ModalDialogController {
    static Class licenseDialogClass;

    public TrialStartDialogController() {
        super(new CommonsStringKey("trial.title"));
    }

    protected DialogView createView(Window owner, StringKey title) {
        DialogView view = createDefaultView(owner, title);
        // Right alignment keeps the buttons against the right edge, in the order proceed, licence,
        // exit.
        LocalizedPanel buttons = new LocalizedPanel(new FlowLayout(FlowLayout.RIGHT));
        LocalizedButton proceedButton = new LocalizedButton(new CommonsStringKey("trial.proceed"));
        LocalizedButton licenseButton = new LocalizedButton(new CommonsStringKey("trial.license"));
        LocalizedButton exitButton = new LocalizedButton(new CommonsStringKey("trial.exit"));
        proceedButton.addActionListener(new TrialStartProceedActionListener(this));
        licenseButton.addActionListener(new ViewLicenseActionListener(this));
        exitButton.addActionListener(new ExitApplicationActionListener(this));
        buttons.add(proceedButton);
        buttons.add(licenseButton);
        buttons.add(exitButton);
        view.getContentPane().add(buttons);
        return view;
    }

    protected void initController() throws Exception {
        // The cast requires the application controller to be an ApplicationControllerImpl; the
        // about panel controller class it returns becomes the dialog's content.
        setContentPane(((ApplicationControllerImpl) getApplicationController()).getAboutPanelControllerClass());
    }

    protected void refreshData() throws Exception {
    }

    protected void windowClosing(WindowEvent e) {
        // Closing the window acts like proceed, which also calls close(true).
        close(true);
    }

    public void show() {
        // Public entry point that delegates to showMe.
        showMe();
    }

    static void proceed(TrialStartDialogController controller) {
        controller.close(true);
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError that carries the original
     * exception as its cause, so callers need no catch.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, hence the cast back to NoClassDefFoundError.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
