/*
 * A column whose cells read and write the selection flags of the SelectableTableModel behind the
 * given table. Every cell is editable: reading a cell asks the model whether the row record is
 * selected, and writing stores the new Boolean for that record. The table's model must be a
 * SelectableTableModel, or both value methods fail with a ClassCastException.
 */
package com.calnobex.commons.gui.ctable;

public class SelectedTableColumn extends CustomizableTableColumn {
	private static final String columnClassName = ""

	.intern();

	private static Class cachedClass;

	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#getColumnClass()
	 */
	public final Class getColumnClass() {
		return cachedClass == null ? 
				(cachedClass=loadClass(columnClassName)) : cachedClass;
	}
	
	public static final String COLUMN_NAME = ""

	.intern();
	
	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#getColumnName()
	 */
	public String getColumnName() {
		return COLUMN_NAME;
	}
	
	/**
	 * The model is not stored; it is fetched from this table on each read or write.
	 */
	private CustomizableTable table;
	
	public SelectedTableColumn(CustomizableTable table) {
		super(true);
		this.table = table;
	}

	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#isCellEditable(java.lang.Object)
	 */
	public boolean isCellEditable(Object obj) {
		return true;
	}
	
	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#getValueAt(java.lang.Object)
	 */
	public Object getValueAt(Object obj) {
		// The model's answer is wrapped in a Boolean, so for a record in the list the column never
		// yields null.
		return Boolean.valueOf(((SelectableTableModel)table.getModel()).isSelected(obj));
	}

	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#setValueAt(java.lang.Object, java.lang.Object)
	 */
	public void setValueAt(Object value, Object obj) {
		((SelectableTableModel)table.getModel()).setSelected(obj, (Boolean)value);
	}

	/**
	 * Turns the checked ClassNotFoundException into an error, keeping it as the cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
