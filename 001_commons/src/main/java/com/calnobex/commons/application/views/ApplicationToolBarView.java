package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedToolBar;
import com.calnobex.commons.gui.locale.ToolBarButtonHelper;

import java.awt.GridBagLayout;

import javax.swing.JButton;

/**
 * The New, Open, Save and Close project buttons. They are plain buttons: LocalizedButton's localizator
 * does not initialize (its log prefix is a hidden string), so they have no caption here.
 */
public class ApplicationToolBarView extends LocalizedToolBar {
    private final JButton newProjectButton = button();
    private final JButton openProjectButton = button();
    private final JButton saveSiteButton = button();
    private final JButton closeProjectButton = button();

    public ApplicationToolBarView() {
        super(new GridBagLayout());
        addItem(newProjectButton);
        addItem(openProjectButton);
        addItem(saveSiteButton);
        addItem(closeProjectButton);
        // Called once all four buttons are added.
        finish();
        // Save and Close start disabled until a project is open; New and Open stay enabled.
        saveSiteButton.setEnabled(false);
        closeProjectButton.setEnabled(false);
    }

    private static JButton button() {
        JButton button = new JButton();
        ToolBarButtonHelper.init(button);
        return button;
    }

    public JButton getNewProjectButton() {
        return newProjectButton;
    }

    public JButton getOpenProjectButton() {
        return openProjectButton;
    }

    public JButton getSaveSiteButton() {
        return saveSiteButton;
    }

    public JButton getCloseProjectButton() {
        return closeProjectButton;
    }
}
