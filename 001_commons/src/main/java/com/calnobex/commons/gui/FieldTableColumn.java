/*
 * Adapts a record field to a customizable table column: the field's type gives the column class,
 * its key serves as identifier, and the name comes from a string key. Reads go through
 * ErrorProofUtil, and writes reach the record only for attribute fields.
 */
package com.calnobex.commons.gui;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.AttributeField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.TypeValueField;
import com.calnobex.commons.data.field.TypifiedField;
import com.calnobex.commons.gui.ctable.CustomizableTableColumn;
import com.calnobex.commons.gui.errorproof.ErrorProofUtil;
import com.calnobex.commons.util.StringKey;

import java.util.Iterator;
import java.util.List;

public class FieldTableColumn extends CustomizableTableColumn
{
	protected final Field field;
	private TypeValueField.Type type;
	private StringKey nameKey;

	public FieldTableColumn(TypifiedField field, StringKey nameKey, boolean ascendingSortOrderByDefault)
	{
		super(ascendingSortOrderByDefault);
		// The argument must also be a Field, or this cast throws ClassCastException.
		this.field = (Field)field;
		type = field.getType();
		this.nameKey = nameKey;
	}

	public Class getColumnClass()
	{
		return type.getFieldClass();
	}

	public String getColumnName()
	{
		return nameKey.getString();
	}

	public Object getValueAt(final Object obj)
	{
		return ErrorProofUtil.getObject(new FieldTableColumnObjectGetter(this, obj));
	}

	public void setValueAt(Object value, Object obj)
	{
		// Writes to any other kind of field are ignored; obj must be a RecordBean.
		if (field instanceof AttributeField)
		{
			((RecordBean)obj).set((AttributeField)field, value);
		}
	}

	public String getIdentifier()
	{
		return field.getKey();
	}

	public TypeValueField.Type getType()
	{
		return type;
	}

	public Field getField()
	{
		return field;
	}

	public static FieldTableColumn getFieldColumn(String identifier, List columns)
	{
		// Linear search returning the first column with an equal identifier, cast to
		// FieldTableColumn, or null if none matches.
		for (Iterator it = columns.iterator(); it.hasNext();)
		{
			CustomizableTableColumn column = (CustomizableTableColumn)it.next();
			if (column.getIdentifier().equals(identifier))
			{
				return (FieldTableColumn)column;
			}
		}

		return null;
	}
}
