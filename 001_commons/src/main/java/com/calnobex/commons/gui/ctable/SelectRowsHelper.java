/*
 * Restores a selection by object rather than by row index. It clears the selection, then looks up
 * each stored object's current row and adds it, so the same records stay selected after the rows
 * are re-sorted or refiltered.
 */
package com.calnobex.commons.gui.ctable;

class SelectRowsHelper {
	private Object[] objects;
	private final CustomizableTable table;

	public SelectRowsHelper(CustomizableTable table, Object[] objectsArray) {
		this.table = table;
		this.objects = objectsArray;
	}

	private void restoreSelection() {
		boolean loopBreak = CustomizableTableColumn.loopBreakFlag;
		CustomizableTable.selectionModelForCopy(this.table).clearSelection();
		int index = 0;
		while (index < this.objects.length) {
			Object object = this.objects[index];
			// Objects that are no longer shown give -1 and are skipped.
			int row = this.table.model.indexOfRow(object);
			if (row != -1) {
				CustomizableTable.selectionModelForPaste(this.table).addSelectionInterval(row, row);
			}
			++index;
			if (!loopBreak) 
				continue;
			break;
		}
	}

	/**
	 * Static entry point that lets other classes in the package call the private restore method.
	 */
	static void restoreSelection(SelectRowsHelper selectRowsHelper) {
		selectRowsHelper.restoreSelection();
	}
}
