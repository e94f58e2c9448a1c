/*
 * Runnable that, when run, stops editing on the cell editor CellEditorHolder.getEditor returns for
 * its owner.
 */
package com.calnobex.commons.gui;

class CellEditingStopper implements Runnable {
    private final CellEditorHolder owner;

    CellEditingStopper(CellEditorHolder owner) {
        this.owner = owner;
    }

    public void run() {
        CellEditorHolder.getEditor(owner).stopCellEditing();
    }
}
