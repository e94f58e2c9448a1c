/*
 * Holds a RecordList of strings. It adds a typed single add, a bulk add from an array, an export
 * to an array, and helpers that add or remove a string only when that changes the list.
 */
package com.calnobex.commons.util.data;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Identifier;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.AttributeField;

import java.util.List;

public abstract class StringRecordList extends RecordList
{
	protected StringRecordList(Database db, Identifier id, AttributeField field)
	{
		super(db, id, field);
	}

	protected StringRecordList(Record mainRecord, AttributeField field)
	{
		super(mainRecord, field);
	}

	public boolean add(String text)
	{
		return super.add(text);
	}

	public void addStrings(String[] strings)
	{
		addAll(strings);
	}

    public String[] getStringsArray()
    {
        boolean debugMode = StringRecordList.debugMode;
        List res = getList();
        // Copies getList into a new String array, in list order.
        String[] strings = (String[]) res.toArray(new String[res.size()]);
        
        if ( debugMode )
        {
            Controller.counter++;
        }
        
        return strings;
    }

	protected void removeIfExists(String str)
	{
		// Checks membership first, so removing an absent string does nothing.
		if (contains(str))
		{
			remove(str);
		}
	}

	protected void addIfNotExists(String str)
	{
		// Skips strings already present, so adding through this method never creates a duplicate.
		if (!contains(str))
		{
			add(str);
		}
	}
    
    public static boolean debugMode = false;
}
