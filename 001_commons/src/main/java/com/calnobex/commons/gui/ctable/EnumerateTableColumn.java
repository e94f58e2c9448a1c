/*
 * A CustomizableTableColumn with a fixed name; its column class is loaded by name once and cached,
 * it returns null for every row, and it ignores writes.
 */
package com.calnobex.commons.gui.ctable;

public class EnumerateTableColumn extends CustomizableTableColumn {
	private static final String columnClassName = ""

	.intern();

	private static Class cachedClass;

	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#getColumnClass()
	 */
	public Class getColumnClass() {
		// The class is resolved on the first call and then reused by every instance, because the
		// cache is static.
		return cachedClass == null ? 
				(cachedClass=loadClass(columnClassName)) : cachedClass;
	}
	
	public static final String COLUMN_NAME = ""; 
	
	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#getColumnName()
	 */
	public String getColumnName() {
		return COLUMN_NAME;
	}
	
	public EnumerateTableColumn() {
		super(true);
	}

	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#getValueAt(java.lang.Object)
	 */
	public Object getValueAt(Object obj) {
		return null;
	}

	/**
	 * @see com.calnobex.commons.gui.ctable.CustomizableTableColumn#setValueAt(java.lang.Object, java.lang.Object)
	 */
	public void setValueAt(Object value, Object obj) {
	}

	/**
	 * A missing class becomes a NoClassDefFoundError that carries the original exception as its
	 * cause, so callers need not handle a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
