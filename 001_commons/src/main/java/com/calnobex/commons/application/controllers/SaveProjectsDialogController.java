/*
 * Shows a table of projects with Yes, No and Cancel buttons and reports which answer closed it.
 * The caller sets the projects, then calls show. show resets result, runs showMe and returns
 * result, and the caller then reads getSelectedProjects from the table. Each button stores its
 * option in result before closing. Closing the window counts as Cancel.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.views.SaveProjectsTable;
import com.calnobex.commons.controllers.ButtonsDialogController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Asks which of the modified projects to save: Yes saves the checked ones, No saves none, Cancel keeps them open.
 */
public class SaveProjectsDialogController extends ButtonsDialogController {
    private final SaveProjectsTable table = new SaveProjectsTable();
    /**
     * Starts at CANCEL_OPTION, so a dialog closed any way other than a button reports cancel.
     */
    private int result = JOptionPane.CANCEL_OPTION;

    public SaveProjectsDialogController() {
        super(new CommonsStringKey("saveprojects.title"));
    }

    protected DialogView createView(Window owner, StringKey title) {
        DialogView view = createDefaultView(owner, title);
        view.getContentPane().add(new JScrollPane(table));
        LocalizedPanel buttons = new LocalizedPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(button("saveprojects.yes", JOptionPane.YES_OPTION));
        buttons.add(button("saveprojects.no", JOptionPane.NO_OPTION));
        buttons.add(button("saveprojects.cancel", JOptionPane.CANCEL_OPTION));
        view.getContentPane().add(buttons);
        return view;
    }

    /**
     * The final option parameter ties each button to its JOptionPane value, which the listener
     * copies into result.
     */
    private LocalizedButton button(String key, final int option) {
        LocalizedButton button = new LocalizedButton(new CommonsStringKey(key));
        button.addActionListener(new ErrorProofActionListener() {
            public void actionPerformedProofed(ActionEvent e) {
                result = option;
                // close gets true for Yes and No and false for Cancel.
                close(option != JOptionPane.CANCEL_OPTION);
            }
        });
        return button;
    }

    public void setProjects(List projects) {
        table.setProjects(projects);
    }

    public List getSelectedProjects() {
        return table.getSelectedProjects();
    }

    public int show() {
        // Reset before each showing, so an answer from an earlier showing cannot leak into this
        // one.
        result = JOptionPane.CANCEL_OPTION;
        showMe();
        return result;
    }

    protected void windowClosing(WindowEvent e) {
        // The window's close box closes with false and leaves result unchanged, so show returns
        // the CANCEL_OPTION it was reset to.
        close(false);
    }

    protected URL getHelpURL() throws MalformedURLException {
        return null;
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }
}
