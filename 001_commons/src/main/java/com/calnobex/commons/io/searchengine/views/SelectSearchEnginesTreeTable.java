/*
 * A tree table for picking search engines, grouped either by country or by major engine type.
 * setData sorts the given engines into group nodes keyed by SearchEngineGroupKey in a TreeMap and
 * adds the groups to a root SEGroups node in key order. It then installs a new
 * SelectSearchEnginesTreeTableModel on the inherited tree, sizes the first column and expands the
 * selected rows. The constructor only installs the renderer, so the tree has data only after
 * setData. A non-zero debugFlag stops both loops after their first pass.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.treetable.SelectableTreeTable;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.io.searchengine.SearchEngineList;
import com.calnobex.commons.io.searchengine.data.MajorSearchEngineType;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.model.SelectSearchEnginesComponentModel;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.swing.table.TableColumn;

public class SelectSearchEnginesTreeTable extends SelectableTreeTable {

	private static final String defaultCountryName = decryptString("");

	public SelectSearchEnginesTreeTable() {
		super(null);
		tree.setCellRenderer(new SelectSearchEnginesRenderer(this));
	}

	public void setData(SelectSearchEnginesComponentModel componentModel, List searchEngines, boolean groupByCountry) {
		SelectSearchEnginesTreeTableModel$SEGroups groups = new SelectSearchEnginesTreeTableModel$SEGroups(componentModel);

		SelectSearchEnginesTreeTableModel$SEGroup stmp;

        // groups sorted by their key (country or major engine name)
		TreeMap countries = new TreeMap();
		for(Iterator i = searchEngines.iterator(); i.hasNext();) {
			SearchEngineType engineType = (SearchEngineType) i.next();
			String countryName = engineType.getCountry().getName();
			MajorSearchEngineType mtp = engineType.getMajorType();
			// An engine is flagged major only when grouping by country, and then only if
			// SearchEngineList.isMajor says so or its country name equals defaultCountryName. When
			// grouping by major type the flag is always false.
			boolean major =
				groupByCountry && (SearchEngineList.isMajor(engineType) || countryName.equals(defaultCountryName));

			// A group node is created for the first engine with a given key and reused for later
			// ones. That first engine supplies the group's label and icon data.
			SearchEngineGroupKey scskey = new SearchEngineGroupKey( this, groupByCountry ? countryName : mtp.getName(), major );
			stmp = (SelectSearchEnginesTreeTableModel$SEGroup) countries.get(scskey);
			if (stmp == null) {
				stmp = new SelectSearchEnginesTreeTableModel$SEGroup(componentModel, groups, engineType, major, groupByCountry);
				countries.put(scskey, stmp);
			}
			// Leaves get groupByCountry as their descriptorIcon flag. Under country grouping each
			// engine shows its own icon; otherwise it shows its country's big icon.
			stmp.add(new SelectSearchEnginesTreeTableModel$SEngineNode(stmp, componentModel, engineType,
					groupByCountry));
			if (SelectSearchEnginesTreeTable.debugFlag != 0) {
				break;
			}
		}
		// Iterating a TreeMap's keys yields the groups in the order SearchEngineGroupKey compares,
		// so that comparison decides the row order.
		for(Iterator i=countries.keySet().iterator(); i.hasNext();) {
			groups.add((SelectSearchEnginesTreeTableModel$SEGroup) countries.get(i.next()));
			if (SelectSearchEnginesTreeTable.debugFlag != 0) {
				break;
			}
		}

		SelectableTreeTableModel model = new SelectSearchEnginesTreeTableModel(groups);
		tree.setModel(model);
		
		TableColumn firstColumn = getColumnModel().getColumn(0);
		
		// The first column starts at 260 pixels and can grow to at most 400.
		firstColumn.setPreferredWidth(260);
		firstColumn.setWidth(260);
		firstColumn.setMaxWidth(400);
		
		// This runs after the new model is set, so expansion applies to the freshly built groups.
		expandSelected();
	}

	// Decodes an obfuscated string constant: XOR with a 5-byte repeating key.
	private static String decryptString(String s) {
		char[] chars = s.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 110;
					break;
				case 3:
					key = 44;
					break;
				default:
					key = 125;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	/**
	 * A shared static switch, also read by the engine group's getIcon.
	 */
	public static int debugFlag;
}
