package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.wizard.views.WizardInfoHeaderViewStringKeySet;

/** One page of a wizard. Its parent is the WizardRootPanelController, whose parent hosts the wizard. */
public abstract class WizardPanelController extends PanelController {

    /** @return the class of the next page, or null when this is the last one */
    public abstract Class getNextController();

    protected abstract WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet();

    protected WizardContainerController getWizardDialogController() {
        return (WizardContainerController)getParent().getParent();
    }

    public void showNext() {
        getWizardDialogController().showNext();
    }

    public void finish() {
        getWizardDialogController().finish();
    }

    public void setNextButtonEnabled(boolean flag) {
        getWizardDialogController().setNextButtonEnabled(flag);
    }

    public void setPreviousButtonEnabled(boolean flag) {
        getWizardDialogController().setPreviousButtonEnabled(flag);
    }

    public void setCancelButtonEnabled(boolean flag) {
        getWizardDialogController().setCancelButtonEnabled(flag);
    }

    public void setFinishButtonEnabled(boolean flag) {
        getWizardDialogController().setFinishButtonEnabled(flag);
    }
}
