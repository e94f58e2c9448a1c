/*
 * A CustomizableTable that paints alternating row backgrounds. Selected rows use the selection
 * background, even rows use the table background, and odd rows use a stripe color that is light
 * blue on macOS and light gray on other platforms.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.util.os.Platform;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.TableCellRenderer;

public class RowHighlightedCustomizableTable extends CustomizableTable {
	
	private static final Color lightGrayColor = new Color(240, 240, 240);
	private static final Color lightBlueColor = new Color(0xEDF3FE);
	
	/**
	 * Picked once, when the class loads, from the platform check.
	 */
	private static final Color stripeColor = Platform.isOSX() ? lightBlueColor : lightGrayColor;

	public RowHighlightedCustomizableTable(boolean customizable, boolean resetPreferencesOnFail, CustomizibleTableModel model) {
		super(customizable, resetPreferencesOnFail, model);
		init();
	}

	public RowHighlightedCustomizableTable(boolean sortable, CustomizibleTableModel model) {
		super(sortable, model);
		init();
	}

	public RowHighlightedCustomizableTable(CustomizibleTableModel model) {
		super(model);
		init();
	}
	
	private void init() {
	}

	public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int colIndex) {
		Component component = super.prepareRenderer(renderer, rowIndex, colIndex);
    	if(isRowSelected(rowIndex)) {
    		component.setBackground(getSelectionBackground());
			if (!CustomizableTableColumn.loopBreakFlag) return component;
    	}
    	// The stripes follow view row indexes, so the pattern stays regular when sorting or
    	// filtering changes which record sits on a row.
    	component.setBackground(rowIndex % 2 == 0 ? getBackground() : stripeColor);
        return component;
    }

}
