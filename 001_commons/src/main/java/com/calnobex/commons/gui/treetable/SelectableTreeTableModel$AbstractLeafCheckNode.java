package com.calnobex.commons.gui.treetable;

import com.calnobex.commons.gui.StateCheckBox$State;

import javax.swing.ImageIcon;

/** A checkable leaf of a SelectableTreeTableModel, standing for one user object. */
public abstract class SelectableTreeTableModel$AbstractLeafCheckNode {
    private final SelectableTreeTableModel$BranchCheckNode parent;

    protected SelectableTreeTableModel$AbstractLeafCheckNode(SelectableTreeTableModel$BranchCheckNode parent) {
        this.parent = parent;
    }

    public SelectableTreeTableModel$BranchCheckNode getParent() {
        return parent;
    }

    public abstract StateCheckBox$State getState();

    public abstract void setState(SelectableTreeTableModel model, StateCheckBox$State state, boolean userSelected);

    public abstract ImageIcon getIcon();

    protected abstract Object getUserObject();

    public void nodeChanged(SelectableTreeTableModel model) {
        if (model != null)
            model.nodeChanged(this);
    }
}
