/*
 * Dialog controller whose content is a list panel controller built from a class given at
 * construction. initController creates that content, keeps it, and points its double-click action
 * at this dialog, so each subclass decides in doubleClick() what a double click does.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.controllers.OkCancelDialogController;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;

public abstract class ListComponentDialogController extends OkCancelDialogController {

	protected int height;
	private Class contentClass;
	IListComponentPanelController contentPanelController;
	
	protected ListComponentDialogController(StringKey dialogTitle, int height, Class contentClass) {
		super(dialogTitle, true);
		this.height = height;
		this.contentClass = contentClass;
	}
	
	protected void initController() throws Exception {
		// The cast requires contentClass to yield an IListComponentPanelController; any other type
		// fails here with ClassCastException.
		contentPanelController = (IListComponentPanelController)this.setContentPane(contentClass);
		contentPanelController.setDoubleClickAction(new DialogDoubleClickListener(this));
	}
	
	
	protected abstract void doubleClick();
		
	
	protected void refreshData() {		
	}
		
	protected void viewCreated(LocalizedDialog dialog) {
		// Only the height is configured; the width is derived from it by
		// UiUtil.getGoldenSectionHeight.
		dialog.setSize(UiUtil.getGoldenSectionHeight(height), height);
	}
	
	protected Object getSelectedValue() {
		return contentPanelController.getSelectedValue();	
	}
}
