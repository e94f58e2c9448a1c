/*
 * Dialog view with retry and quit buttons, built the same way whether its owner is a frame or
 * another dialog. It only builds the buttons; the getters let other code attach their actions.
 */
package com.calnobex.commons.trial.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.views.DialogView;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;

public class ValidationFailedDialogView extends DialogView {
    /**
     * Both are assigned in buildLayout, which both constructors call, so they are set once
     * construction ends.
     */
    private LocalizedButton quitButton;
    private LocalizedButton retryButton;

    public ValidationFailedDialogView(StringKey title, Frame owner) {
        super(owner, title, true);
        buildLayout();
    }

    public ValidationFailedDialogView(StringKey title, Dialog owner) {
        super(owner, title, true);
        buildLayout();
    }

    private void buildLayout() {
        // Retry comes before quit in the right-aligned row.
        LocalizedPanel buttons = new LocalizedPanel(new FlowLayout(FlowLayout.RIGHT));
        retryButton = new LocalizedButton(new CommonsStringKey("trial.retry"));
        quitButton = new LocalizedButton(new CommonsStringKey("trial.quit"));
        buttons.add(retryButton);
        buttons.add(quitButton);
        getContentPane().add(buttons);
    }

    public LocalizedButton getQuitButton() {
        return quitButton;
    }

    public LocalizedButton getRetryButton() {
        return retryButton;
    }
}
