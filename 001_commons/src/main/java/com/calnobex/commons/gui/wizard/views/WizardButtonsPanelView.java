package com.calnobex.commons.gui.wizard.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;

/** The Help, Back, Next, Finish and Cancel buttons of a wizard. */
public class WizardButtonsPanelView extends LocalizedPanel {
    private final LocalizedButton helpButton = new LocalizedButton(new CommonsStringKey("".intern()));
    private final LocalizedButton previousButton = new LocalizedButton(new CommonsStringKey("".intern()));
    private final LocalizedButton nextButton = new LocalizedButton(new CommonsStringKey("".intern()));
    private final LocalizedButton finishButton = new LocalizedButton(new CommonsStringKey("".intern()));
    private final LocalizedButton cancelButton = new LocalizedButton(new CommonsStringKey("".intern()));

    public WizardButtonsPanelView() {
        setLayout(new FlowLayout(FlowLayout.TRAILING));
        setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, getBackground().darker()));
        add(helpButton);
        add(Box.createHorizontalStrut(12));
        add(previousButton);
        add(nextButton);
        add(finishButton);
        add(cancelButton);
    }

    public LocalizedButton getHelpButton() {
        return helpButton;
    }

    public LocalizedButton getPreviousButton() {
        return previousButton;
    }

    public LocalizedButton getNextButton() {
        return nextButton;
    }

    public LocalizedButton getFinishButton() {
        return finishButton;
    }

    public LocalizedButton getCancelButton() {
        return cancelButton;
    }
}
