/*
 * Builds an OK dialog whose body is a read-only, scrollable text area filled from the localized
 * licence text key; the controller has no data to load or refresh.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.controllers.OkDialogController;
import com.calnobex.commons.gui.locale.LocalizedTextArea;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.Window;

import javax.swing.JScrollPane;

/**
 * Shows the licence agreement.
 */
public class ViewLicenseDialogController extends OkDialogController {
    public ViewLicenseDialogController() {
        super(new CommonsStringKey("license.view.title"), false);
    }

    /**
     * The parent builds the dialog frame first; the 20-row, 60-column area is then wrapped in a
     * scroll pane so text longer than that can be scrolled.
     */
    protected DialogView createView(Window parent, StringKey titleKey) {
        DialogView view = super.createView(parent, titleKey);
        LocalizedTextArea text = new LocalizedTextArea(20, 60, new CommonsStringKey("license.text"));
        text.setEditable(false);
        view.getContainer().add(new JScrollPane(text));
        return view;
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }
}
