/*
 * Builds the application's menu bar view and connects each of its items to an action on the
 * application controller. createView attaches one listener per item. Most are small listener
 * classes that get this menu controller and the application controller. The news and options items
 * get inline ErrorProofActionListener instances that call showNews and open the preferences
 * dialog.
 */
package com.calnobex.commons.application.controllers;

import com.calnobex.commons.application.controllers.props.PropsDialogController;
import com.calnobex.commons.application.views.ApplicationMenuBarView;
import com.calnobex.commons.controllers.MenuBarController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.views.MenuBarView;

import java.awt.event.ActionEvent;

public class ApplicationMenuBarController extends MenuBarController {
    protected MenuBarView createView() {
        // Final so the two inline listeners below can capture it. The cast requires the
        // application controller to be an ApplicationControllerImpl.
        final ApplicationControllerImpl controller = (ApplicationControllerImpl) getApplicationController();
        ApplicationMenuBarView view = new ApplicationMenuBarView(controller);
        view.getSaveSiteMenuItem().addActionListener(new MenuSaveProjectListener(this, controller));
        view.getSaveAsSiteMenuItem().addActionListener(new MenuSaveAsProjectListener(this, controller));
        view.getEditSiteMenuItem().addActionListener(new MenuEditProjectListener(this, controller));
        view.getCloseSiteMenuItem().addActionListener(new MenuCloseProjectListener(this, controller));
        view.getCloseAllSitesMenuItem().addActionListener(new MenuCloseAllProjectsListener(this, controller));
        view.getExitMenuItem().addActionListener(new MenuExitListener(this, controller));
        view.getTutorialMenuItem().addActionListener(new MenuTutorialListener(this, controller));
        view.getNewsMenuItem().addActionListener(new ErrorProofActionListener() {
            public void actionPerformedProofed(ActionEvent e) {
                controller.showNews();
            }
        });
        view.getAboutMenuItem().addActionListener(new AboutActionListener(controller));
        view.getApplicationOptionsMenuItem().addActionListener(new ErrorProofActionListener() {
            public void actionPerformedProofed(ActionEvent e) {
                // The dialog class is asked of the controller on each click, so the product's
                // getPropsDialogControllerClass decides which preferences dialog opens.
                PropsDialogController.show(controller, controller.getPropsDialogControllerClass(), null);
            }
        });
        return view;
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
    }
}
