package com.calnobex.commons.gui.treetable;

import com.calnobex.commons.gui.StateCheckBox;
import com.calnobex.commons.gui.StateCheckBox$State;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree-table model of check nodes: SelectableTreeTableModel$BranchCheckNode branches and
 * SelectableTreeTableModel$AbstractLeafCheckNode leaves. A branch is checked, unchecked or
 * half-checked after its leaves.
 */
public abstract class SelectableTreeTableModel extends AbstractTreeTableModel {

    public SelectableTreeTableModel(Object root) {
        super(root);
    }

    /** Reports the node and its branches as changed, since their check states follow it. */
    void nodeChanged(Object node) {
        List path = new ArrayList();
        for (Object n = node; n != null; n = parentOf(n)) {
            path.add(0, n);
        }
        for (int i = path.size() - 1; i > 0; i--) {
            Object child = path.get(i);
            Object parent = path.get(i - 1);
            fireTreeNodesChanged(this, path.subList(0, i).toArray(), new int[] {getIndexOfChild(parent, child)}, new Object[] {child});
        }
    }

    static Object parentOf(Object node) {
        if (node instanceof SelectableTreeTableModel$BranchCheckNode)
            return ((SelectableTreeTableModel$BranchCheckNode)node).getParent();
        if (node instanceof SelectableTreeTableModel$AbstractLeafCheckNode)
            return ((SelectableTreeTableModel$AbstractLeafCheckNode)node).getParent();
        return null;
    }

    static StateCheckBox$State stateOf(Object node) {
        if (node instanceof SelectableTreeTableModel$BranchCheckNode)
            return ((SelectableTreeTableModel$BranchCheckNode)node).getState();
        if (node instanceof SelectableTreeTableModel$AbstractLeafCheckNode)
            return ((SelectableTreeTableModel$AbstractLeafCheckNode)node).getState();
        return StateCheckBox.NOT_SELECTED;
    }

    static void setStateOf(Object node, SelectableTreeTableModel model, StateCheckBox$State state, boolean userSelected) {
        if (node instanceof SelectableTreeTableModel$BranchCheckNode)
            ((SelectableTreeTableModel$BranchCheckNode)node).setState(model, state, userSelected);
        else if (node instanceof SelectableTreeTableModel$AbstractLeafCheckNode)
            ((SelectableTreeTableModel$AbstractLeafCheckNode)node).setState(model, state, userSelected);
    }
}
