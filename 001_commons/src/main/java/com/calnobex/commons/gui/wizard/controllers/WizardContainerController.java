package com.calnobex.commons.gui.wizard.controllers;

/** What hosts a wizard (a dialog or an embedding panel): the commands of its buttons. */
public interface WizardContainerController {

    void showNext();

    void showPrevious();

    void finish();

    void cancel();

    void showHelp();

    /** Starts the wizard again at its first page. */
    void restart();

    int getStep();

    void setNextButtonEnabled(boolean flag);

    void setPreviousButtonEnabled(boolean flag);

    void setCancelButtonEnabled(boolean flag);

    void setFinishButtonEnabled(boolean flag);
}
