/*
 * Builds a right-aligned, transparent row holding one localized button, captioned from the key
 * passed in, whose click closes the given dialog controller.
 */
package com.calnobex.commons.application.schedule.views;

import com.calnobex.commons.controllers.DialogController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

/**
 * The action row of the task dialog: a button that closes the dialog.
 */
class TaskActionComponent extends LocalizedPanel {
    private final ScheduledTaskDialogView view;

    /**
     * The controller parameter is final so the anonymous listener below can capture it.
     */
    TaskActionComponent(ScheduledTaskDialogView view, String actionKey, final DialogController controller) {
        super(new FlowLayout(FlowLayout.RIGHT));
        this.view = view;
        // Not opaque, so the dialog's own background shows through the row.
        setOpaque(false);
        LocalizedButton button = new LocalizedButton(new CommonsStringKey(actionKey));
        button.addActionListener(new ErrorProofActionListener() {
            public void actionPerformedProofed(ActionEvent e) {
                controller.close();
            }
        });
        add(button);
    }
}
