/*
 * Adapts a CustomizibleListModel to a Swing table. The list elements become rows after an optional
 * TableRowFilter and an optional sort, and a list of CustomizableTableColumn objects supplies each
 * column's name, class, value and editability. setListModel, which every setData overload ends in,
 * swaps the list model it listens to, rebuilds filteredRows and fires a full data change. Row
 * indexes seen by the table refer to filteredRows, not to the list model, so getRow and setValueAt
 * map a view row to an element there. Package-level static accessors expose the rows, comparator
 * and sort state to other classes in the package.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.gui.ctable.filter.TableRowFilter;
import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class CustomizibleTableModel extends AbstractTableModel {
	
	/**
	 * Comparator that is handed this model when it is built; sortByColumn sorts filteredRows with
	 * it, and comparatorOf exposes it.
	 */
	private final RowComparator modelDelegate = new RowComparator(this);

	/**
	 * The visible rows, in display order: list-model elements that passed the filter. This stays
	 * null until refreshRows first runs, and getRowCount counts null as zero rows.
	 */
	private List filteredRows;
	List columns = new ArrayList();
	protected CustomizibleListModel listModel;
	/**
	 * Registered on whichever list model is current; setListModel moves it, so only the current
	 * model notifies this table model.
	 */
	private final ListDataListener listDataListener = new RecordListDataListener(this);
	private TableColumn sortingColumn;
	private boolean sortEnabled;
	private boolean ascending = true;
	
	protected TableRowFilter filter;

	/**
	 * Rebuilds the visible rows from the list model, applying the filter and the current sorting.
	 */
	private void refreshRows() {
		// A fresh list is built on every call, so a null listModel leaves zero rows rather than
		// stale ones.
		filteredRows = new ArrayList();
		
		if (listModel != null) {
			for (int i= 0; i < listModel.getSize(); i++) {
				Object element = listModel.getElementAt(i);
				// A null filter accepts every element; otherwise the filter is given the whole
				// column list together with the element.
				if (filter == null || filter.acceptRow(columns, element))
					filteredRows.add(element);
				if (CustomizableTableColumn.loopBreakFlag) break;
			}
			
			// Re-applies the last requested sort to the new rows. sortByColumn fires its own data
			// change, and the callers of this method fire another one afterwards.
			if (sortingColumn != null)
				sortByColumn(sortEnabled, sortingColumn, ascending);
		}
	}

	public final int getRowCount() {
		return filteredRows != null ? filteredRows.size() : 0;
	}

	public CustomizibleTableModel(CustomizibleListModel listModel) {
		super();
		
		this.setListModel(listModel);
	}

	public CustomizibleTableModel() {
	}
	
	public CustomizibleListModel getListModel() {
		return listModel;
	}


	public final boolean isCellEditable(final int rowIndex, final int columnIndex) {
		return ErrorProofUtil.getBool(new CellEditableCheck(this, rowIndex, columnIndex));
	}


	public final Object getValueAt(final int rowIndex, final int columnIndex) {
		return ErrorProofUtil.getObject(new CellValueGetter(this, columnIndex, rowIndex));
	}
	
	/**
	 * Finds the column's index with indexOf on columns; a column that is not in the model gives -1
	 * as the column index of the update event.
	 */
	public final void setValueAt(CustomizableTableColumn column, Object value, int rowIndex) {
		setValueAt(column, value, rowIndex, columns.indexOf(column));
	}
	
	
	/**
	 * rowIndex is a view index into filteredRows. The column writes into that row element, and the
	 * single-cell update event is fired afterwards.
	 */
	protected void setValueAt(CustomizableTableColumn column, Object value, int rowIndex, int columnIndex) {
		column.setValueAt(value, getRow(rowIndex));
		fireTableCellUpdated(rowIndex, columnIndex);
	}



	/**
	 * Converts a list-model index into that element's position among the visible rows, which is -1
	 * when the filter hides it.
	 */
	private int indexOfListElement(int index) {
		return indexOfRow(listModel.getElementAt(index));
	}
	
	int indexOfRow(final Object row) {
		return filteredRows.indexOf(row);
	}

	/**
	 * The sort settings are stored first, so a later refreshRows can repeat them. With sorting
	 * enabled and model column 0, nothing is sorted or fired; in every other case, even when
	 * sortColumn is false, the rows are sorted with modelDelegate and a full change is fired.
	 * Example: sortByColumn(true, a column with model index 0, false) only records the state.
	 */
	public void sortByColumn(boolean sortColumn, TableColumn column, boolean ascending) {
		this.sortEnabled = sortColumn;
		this.ascending = ascending;
		
		this.sortingColumn = column;
		
		if (sortEnabled && column.getModelIndex() == 0)
			return;
		
		Collections.sort(filteredRows, modelDelegate);
		fireTableDataChanged();
	}

	public TableColumn getSortingColumns() {
		return sortingColumn;
	}
	
	public boolean isAscending() {
		return ascending;
	}
	
	/**
	 * Installing a filter rebuilds the rows from the list model, which also re-sorts them by any
	 * remembered column.
	 */
	void applyFilter(TableRowFilter filter) {
		this.filter = filter;
		refreshRows();
		fireTableDataChanged();

	}

  	/**
  	 * Reads the value for a row element directly, without going through filteredRows; columnIndex
  	 * is a position in columns.
  	 */
  	public final Object getValueAt(Object obj, int columnIndex) {
  		return ((CustomizableTableColumn)columns.get(columnIndex)).getValueAt(obj);
  	}
  
  	public final Class getColumnClass(int columnIndex) {
  		return ((CustomizableTableColumn)columns.get(columnIndex)).getColumnClass();
  	}
  
  	public final boolean isCellEditable(Object obj, int columnIndex) {
  		return ((CustomizableTableColumn)columns.get(columnIndex)).isCellEditable(obj); 
  	}
  
  	public final String getColumnName(int columnIndex) {
  		return ((CustomizableTableColumn)columns.get(columnIndex)).getColumnName(); 
  	}
  	
  	/**
  	 * Linear search that compares each column's identifier with equals; it returns null when no
  	 * column matches.
  	 */
  	public CustomizableTableColumn getColumn(Object identifier) {
  		for (Iterator i = columns.iterator(); i.hasNext();) {
  			CustomizableTableColumn col = (CustomizableTableColumn)i.next(); 
  			if (col.getIdentifier().equals(identifier))
  				return col;
			if (CustomizableTableColumn.loopBreakFlag) break;
  		}
  		return null;
  	}
  
  	public final int getColumnCount() {
  		return columns.size();
  	}
  	
  	public CustomizableTableColumn getColumn(int i) {
  		return (CustomizableTableColumn)columns.get(i);
  	}

  	/**
  	 * Adding a column fires a structure change, so the table rebuilds its set of columns.
  	 */
  	final void addColumn(final CustomizableTableColumn column) {
  		this.columns.add(column);
  		
  		fireTableStructureChanged();
  	}


	public void setData(RecordList records) {
		setListModel(records != null ? new RecordListModel(records) : null);
	}
	
	public void setData(Map records) {
	}
	
	/**
	 * Arrays.asList gives a fixed-size list view backed by the array rather than a copy of it.
	 */
	public void setData(Object[] records) {
		setData(records != null ? Arrays.asList(records) : null);
	}
	
	public void setData(List records) {
		setListModel(records != null ? new ArrayListModel(records) : null);
	}

	/**
	 * Both listeners are removed from the old model before any are added to the new one, so a
	 * replaced model no longer drives this table. The rows are then rebuilt and a full change is
	 * fired, even when the new model is null.
	 */
	public void setListModel(CustomizibleListModel listModel) {
		
		if (this.listModel != null) {
			this.listModel.removeTableModifiedListener();
			this.listModel.removeListDataListener(listDataListener);
		}
		
		this.listModel = listModel;
		
		if (listModel != null){
			listModel.addListDataListener(listDataListener);
			listModel.addTableModifiedListener();
		}
		
		refreshRows();
		
		fireTableDataChanged();
	}

	public Object getRow(int rowIndex) {
		return filteredRows.get(rowIndex);
	}
	
	public TableRowFilter getFilter() {
		return filter;
	}
	
	/**
	 * A read-only view of the live column list, so it shows columns added later.
	 */
	public List getColumns() {
		return Collections.unmodifiableList(columns);
	}



	/**
	 * Returns the live list rather than a copy, so callers in the package see and can reorder the
	 * same rows the table shows.
	 */
	static List rowsOf(CustomizibleTableModel model) {
		return model.filteredRows;
	}

	static Comparator comparatorOf(CustomizibleTableModel model) {
		return model.modelDelegate;
	}

	static TableColumn sortingColumnOf(CustomizibleTableModel model) {
		return model.sortingColumn;
	}

	static int rowIndexOf(CustomizibleTableModel model, int index) {
		return model.indexOfListElement(index);
	}

	static boolean isAscending(CustomizibleTableModel model) {
		return model.ascending;
	}
}
