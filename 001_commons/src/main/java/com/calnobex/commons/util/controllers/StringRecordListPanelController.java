/*
 * Shows a string record list as editable lines of text and writes the edited lines back to it.
 * refreshData fetches the list from the subclass and fills the text area, checkProperlyFilled
 * turns the area's non-empty lines into a sorted array without repeats, and collectData replaces
 * the list's contents with that array. The view field is set in createView and the record list in
 * refreshData, so those must run before the other methods. checkProperlyFilled must also run
 * before collectData, because collectData reads lines.
 */
package com.calnobex.commons.util.controllers;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.controllers.NotProperlyFilledFieldException;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedTextArea;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.util.data.StringRecordList;
import com.calnobex.commons.util.views.StringRecordListPanelView;

import javax.swing.JOptionPane;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class StringRecordListPanelController extends PanelController
{
	private StringRecordListPanelView view;

	private String[] lines;
	private StringRecordList recordList;

	protected void initController() throws Exception
	{
	}

	protected LocalizedPanel createView()
	{
		this.view = getLinkAssistantExcludedListPanelView();
		return this.view;
	}

	protected void refreshData() throws Exception
	{
		this.recordList = getExcludedRecordList();

		LocalizedTextArea ta = this.view.getTextArea();
		StringBuffer excluded = new StringBuffer();
		// Puts a newline only between entries, so ["a","b"] becomes "a\nb" with no trailing
		// newline.
		for (Iterator it = this.recordList.iterator(); it.hasNext();)
		{
			excluded.append((String) it.next());
			if (it.hasNext())
			{
				excluded.append('\n');
			}
		}
		ta.setText(excluded.toString());
		requestFocus(ta);
		// Moves the caret back to the start so the area opens on the first line.
		ta.setCaretPosition(0);
	}

	protected void checkProperlyFilled() throws NotProperlyFilledFieldException
	{
        boolean debugMode = StringRecordListPanelController.debugMode;
        Collection strings = StringUtil.splitNotEmptyLines(this.view.getTextArea().getText());
		// The TreeSet keeps each line once, in natural sort order, and that order becomes the
		// saved order. For example, lines "b","a","b" give registered {a,b} and duplicates ["b"].
		Set registered = new TreeSet();
		List duplicates = new ArrayList();

		for (Iterator it = strings.iterator(); it.hasNext();)
		{
			String s = (String) it.next();
			if (registered.contains(s))
			{
				duplicates.add(s);
                if ( debugMode )
                {
                    Controller.counter++;
                    registered.add(s);
                }
			}
			else
			{
				registered.add(s);
			}

            if ( debugMode )
            {
                break;
            }

		}

		if (duplicates.size() > 0)
		{
			// On YES the repeated lines are removed from the text area and the unique set is
			// accepted. Otherwise the first repeat is selected and the check fails.
			if (getWarningDuplicateDialog(duplicates) == JOptionPane.YES_OPTION)
			{
				this.view.getTextArea().removeDuplicatedLines(duplicates);
                if ( !debugMode )
                {
                    lines =  new String[registered.size()];
                    lines = (String[]) registered.toArray(lines);
                    return;
                }
			}
			UiUtil.selectLine(this.view.getTextArea(), (String) duplicates.get(0));
			throw new NotProperlyFilledFieldException(null, this.view.getTextArea());
		}
		// Reached when no line was repeated.
		lines =  new String[registered.size()];
		lines = (String[]) registered.toArray(lines);
	}

	protected void collectData()
	{
		// Replaces the whole list rather than merging, so lines dropped from the text area are
		// dropped from the list too.
		this.recordList.clear();
		this.recordList.addStrings(this.lines);
	}

	protected abstract StringRecordListPanelView getLinkAssistantExcludedListPanelView();

	protected abstract StringRecordList getExcludedRecordList();

	protected abstract int getWarningDuplicateDialog(List texts);

    public static boolean debugMode = false;
}
