package com.calnobex.commons.gui.ctable;

class SelectRowsHelper {
	private Object[] objects;
	private final CustomizableTable table;

	public SelectRowsHelper(CustomizableTable table, Object[] objectsArray) {
		this.table = table;
		this.objects = objectsArray;
	}

	private void restoreSelection() {
		boolean bl = CustomizableTableColumn.loopBreakFlag;
		CustomizableTable.selectionModelForCopy(this.table).clearSelection();
		int n = 0;
		while (n < this.objects.length) {
			Object object = this.objects[n];
			int n2 = this.table.model.indexOfRow(object);
			if (n2 != -1) {
				CustomizableTable.selectionModelForPaste(this.table).addSelectionInterval(n2, n2);
			}
			++n;
			if (!bl) 
				continue;
			break;
		}
	}

	static void restoreSelection(SelectRowsHelper selectRowsHelper) {
		selectRowsHelper.restoreSelection();
	}
}
