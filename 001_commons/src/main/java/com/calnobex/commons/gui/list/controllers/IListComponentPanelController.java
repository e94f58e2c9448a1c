/*
 * Panel controller that keeps a RecordList, shows it in a ComponentPanelView and reorders records
 * with the move buttons. refreshData loads recordList, so it must run before setButtonsEnabled or
 * any move. A move swaps the selected record with its neighbour and then reselects it.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.list.views.ComponentPanelView;
import com.calnobex.commons.gui.list.views.LookupComponentPanelView;

public abstract class IListComponentPanelController extends LookupComponentPanelController {		
	
	protected RecordList recordList;
	private ComponentPanelView componentPanelView;
		
	protected LookupComponentPanelView createLookupComponentPanelView() {		
		componentPanelView = createListComponentPanelView();
		
		return componentPanelView;	
	}
	
	protected abstract ComponentPanelView createListComponentPanelView();
	
	protected void initController() throws Exception {
	}

	protected abstract RecordList getRecordList();

	protected void refreshData() {
		this.recordList = getRecordList();
		componentPanelView.setData(recordList);
		Object selectedValue= getStartValue();
		if (selectedValue!= null)
			componentPanelView.getLookupComponent().setSelectedValue(selectedValue, true);
		setButtonsEnabled();  
	}

	protected void setButtonsEnabled() {
		super.setButtonsEnabled();
		Object selectedValue = this.getSelectedValue();
		// Down is disabled at the bottom (isLower), up at the top (isUpper), and both when nothing
		// is selected; the null test comes first, so recordList is never asked about null.
		componentPanelView.getMoveDownButtonComponent().setEnabled(selectedValue != null && !recordList.isLower(selectedValue));
		componentPanelView.getMoveUpButtonComponent().setEnabled(selectedValue != null && !recordList.isUpper(selectedValue));
	}

	protected void moveDown() {
		Object selectedValue = this.getSelectedValue();
		Object lower = recordList.getLower(selectedValue);
		recordList.exchange(selectedValue, lower);
		// Reselecting after the swap keeps the moved record selected at its new position.
		componentPanelView.getLookupComponent().setSelectedValue(selectedValue, true);
	}

	protected void moveUp() {
		Object selectedValue = this.getSelectedValue();
		Object upper = recordList.getUpper(selectedValue);
		recordList.exchange(selectedValue, upper);		
		componentPanelView.getLookupComponent().setSelectedValue(selectedValue, true);
	}

}
