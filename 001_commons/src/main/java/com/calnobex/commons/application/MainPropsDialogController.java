/*
 * The preferences dialog named by getPropsDialogControllerClass, with MainPropsTreeViewController
 * as its tree.
 */
package com.calnobex.commons.application;

import com.calnobex.commons.application.controllers.props.PropsDialogController;

public class MainPropsDialogController extends PropsDialogController {
    public MainPropsDialogController() {
        super(MainPropsTreeViewController.class);
    }
}
