package com.calnobex.commons.gui.wizard.controllers;

import com.calnobex.commons.controllers.InitControllerException;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.wizard.views.WizardContainerPanelView;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Shows the pages of a wizard one at a time above the wizard buttons, and keeps the pages
 * passed on the way, for Back.
 */
public class WizardRootPanelController extends PanelController {
    private WizardContainerPanelView view;
    private final LocalizedPanel pagesPanel = new LocalizedPanel(new CardLayout());
    private WizardButtonsPanelController buttonsController;
    private final Map pages = new HashMap();
    private final Stack history = new Stack();
    private WizardPanelController currentController;

    public WizardRootPanelController() {
    }

    protected LocalizedPanel createView() {
        view = new WizardContainerPanelView();
        view.setLayout(new BorderLayout());
        view.add(pagesPanel, BorderLayout.CENTER);
        view.add(buttonsController.getContainer(), BorderLayout.SOUTH);
        return view;
    }

    protected void initController() throws Exception {
        buttonsController = (WizardButtonsPanelController)createSubController(WizardButtonsPanelController.class);
    }

    protected void refreshData() {
    }

    /** Starts the wizard at the given page. */
    public void start(Class firstPage) {
        history.clear();
        show(firstPage);
    }

    public void showNext() {
        try {
            currentController._checkProperlyFilled();
        } catch (NotProperlyFilledFieldException e) {
            requestFocus(e);
            return;
        }
        currentController.collectAllData();
        Class next = currentController.getNextController();
        if (next != null) {
            history.push(currentController.getClass());
            show(next);
        }
    }

    public void showPrevious() {
        if (!history.isEmpty())
            show((Class)history.pop());
    }

    /** Drops the pages, so that the next start begins with fresh ones. */
    public void finish() {
        pages.clear();
        pagesPanel.removeAll();
        history.clear();
    }

    private void show(Class pageClass) {
        try {
            WizardPanelController page = (WizardPanelController)pages.get(pageClass);
            if (page == null) {
                page = (WizardPanelController)createSubController(pageClass);
                pages.put(pageClass, page);
                pagesPanel.add(page.getContainer(), pageClass.getName());
            }
            currentController = page;
            page.invalidateData();
            ((CardLayout)pagesPanel.getLayout()).show(pagesPanel, pageClass.getName());
            boolean last = page.getNextController() == null;
            setPreviousButtonEnabled(!history.isEmpty());
            setNextButtonEnabled(!last);
            setFinishButtonEnabled(last);
            setCancelButtonEnabled(true);
        } catch (InitControllerException e) {
            handleException(e);
        }
    }

    public WizardPanelController getCurrentController() {
        return currentController;
    }

    /** The number of pages passed to reach the current one. */
    public int getStep() {
        return history.size();
    }

    public boolean isCancelButtonEnabled() {
        return buttonsController.isCancelButtonEnabled();
    }

    public void setNextButtonEnabled(boolean flag) {
        buttonsController.setNextButtonEnabled(flag);
    }

    public void setPreviousButtonEnabled(boolean flag) {
        buttonsController.setPreviousButtonEnabled(flag);
    }

    public void setCancelButtonEnabled(boolean flag) {
        buttonsController.setCancelButtonEnabled(flag);
    }

    public void setFinishButtonEnabled(boolean flag) {
        buttonsController.setFinishButtonEnabled(flag);
    }
}
