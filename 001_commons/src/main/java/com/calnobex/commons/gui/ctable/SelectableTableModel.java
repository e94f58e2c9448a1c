/*
 * Extends the filtered, sortable table model with a selection flag per record, held in a list
 * parallel to the list model. Each setData call first builds the flags, one Boolean per record
 * from an IsSelectedRecord rule or a constant, and then passes the records to the superclass,
 * which installs the list model. The flags are indexed by list-model position, not by visible row,
 * so lookups go through listModel.indexOf.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.data.RecordList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListDataListener;

public class SelectableTableModel extends CustomizibleTableModel {

	/**
	 * Kept registered on the current list model alongside the superclass listener; setListModel
	 * moves it along with the model.
	 */
	final private ListDataListener selectionListener = new SelectionListDataRelay(this);
	protected List selected;

	public SelectableTableModel(CustomizibleListModel listModel) {
		super(listModel);
	}
	
	public SelectableTableModel() {
		super();
	}
	
	/**
	 * Walks the flags by list-model position, so the result, in list order, also holds selected
	 * records that the filter currently hides. A null flag counts as unselected.
	 */
	public List getSelectedRecords() {
		List selectedObjects = new ArrayList();
		for (int index = 0; index < selected.size(); ++index) {
			Boolean isSeleted = (Boolean)selected.get(index);
			if (isSeleted != null && isSeleted.booleanValue())
				selectedObjects.add(listModel.getElementAt(index));
		}
		
		return selectedObjects;
	}

	/**
	 * The record must be in the list model; an index of -1 makes selected.get throw
	 * IndexOutOfBoundsException.
	 */
	public boolean isSelected(Object record) {
		int index = listModel.indexOf(record);
		return Boolean.TRUE.equals(getSelectedFlag(index));
	}

	Boolean getSelectedFlag(int index) {
		return (Boolean)selected.get(index);
	}

	/**
	 * Only the flag changes and no table event is fired here. CustomizibleTableModel.setValueAt
	 * fires the cell update after a column writes through this method.
	 */
	public void setSelected(Object record, Boolean value) {
		int index = listModel.indexOf(record);
		selected.set(index, value);
	}
	
	/**
	 * Plain lists start with every record unselected, while RecordList data starts with every
	 * record selected.
	 */
	public void setData(List records) {
		setData(false, records);
	}
	
	public void setData(boolean value, List records) {
		setData(new ConstantSelectionRecord(value), records);
	}
	

	
	public void setData(SelectableTableModel$IsSelectedRecord isSelectedRecord, List records) {

		// The flags are built before super.setData, so they already match the new records when the
		// new model triggers events. Null data clears the flags.
		if (records != null) {
			int size = records.size();
			selected = new ArrayList(size);
			for (int index = 0; index < size; ++index) {
				selected.add(Boolean.valueOf(isSelectedRecord.isSelected(records.get(index))));
				if (CustomizableTableColumn.loopBreakFlag) break;
			}
			if (CustomizableTableColumn.loopBreakFlag) selected = null;
		} else {
			selected = null;
		}

		super.setData(records);
	}
	
	public void setData(RecordList records) {
		setData(true, records);
	}
	
	public void setData(boolean value, RecordList records) {
		setData(new ConstantSelectionRecord(value), records);
	}
	
	public void setListModel(CustomizibleListModel listModel) {
		if (this.listModel != null)
			this.listModel.removeListDataListener(this.selectionListener);
		
		super.setListModel(listModel);
		
		if (listModel != null)
			listModel.addListDataListener(this.selectionListener);
	}
	
	public void setData(SelectableTableModel$IsSelectedRecord isSelectedRecord, RecordList records) {

		if (records != null) {
			int size = records.size();
			selected = new ArrayList(size);
			for (int index = 0; index < size; ++index) {
				selected.add(Boolean.valueOf(isSelectedRecord.isSelected(records.get(index))));
				if (CustomizableTableColumn.loopBreakFlag) break;
			}
			if (CustomizableTableColumn.loopBreakFlag) selected = null;
		} else {
			selected = null;
		}

		super.setData(records);
	}
	
}
