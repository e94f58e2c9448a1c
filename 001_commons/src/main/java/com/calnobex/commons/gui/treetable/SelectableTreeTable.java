/*
 * A tree table whose nodes carry tri-state check boxes. A mouse listener turns clicks inside a
 * row's check area into toggles, and helpers read or set the checks across the whole tree or
 * expand rows. Check states live in the nodes and are read and changed through
 * SelectableTreeTableModel's static helpers, with the model taken from the embedded tree on each
 * use. After each change to the check states the table repaints, so the renderer shows the new
 * states.
 */
package com.calnobex.commons.gui.treetable;

import com.calnobex.commons.gui.StateCheckBox;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

/** A tree table with tri-state check boxes; a click on a node's check box toggles it. */
public class SelectableTreeTable extends TreeTable {
    /** Width of the check box in front of each node, as CheckRenderer draws it. */
    static final int CHECK_WIDTH = 20;

    public SelectableTreeTable(SelectableTreeTableModel model) {
        super(model);
        addMouseListener(new CheckToggler());
    }

    private SelectableTreeTableModel selectableModel() {
        // The cast holds while the tree still uses the selectable model given to the constructor.
        return (SelectableTreeTableModel)tree.getModel();
    }

    /** The user objects of the checked leaves. */
    public List getSelectedRecords() {
        List records = new ArrayList();
        // With no model the list comes back empty rather than failing.
        if (selectableModel() != null)
            collectSelected(selectableModel().getRoot(), records);
        return records;
    }

    /**
     * Depth first, in child order. A leaf adds its user object only when fully SELECTED and is
     * never descended; any other non-null node has its children visited.
     */
    private void collectSelected(Object node, List records) {
        if (node instanceof SelectableTreeTableModel$AbstractLeafCheckNode) {
            SelectableTreeTableModel$AbstractLeafCheckNode leaf = (SelectableTreeTableModel$AbstractLeafCheckNode)node;
            if (leaf.getState() == StateCheckBox.SELECTED)
                records.add(leaf.getUserObject());
        } else if (node != null) {
            for (int i = 0; i < selectableModel().getChildCount(node); i++) {
                collectSelected(selectableModel().getChild(node, i), records);
            }
        }
    }

    public void selectAll(boolean selected) {
        if (selectableModel() != null)
            SelectableTreeTableModel.setStateOf(selectableModel().getRoot(), selectableModel(), selected ? StateCheckBox.SELECTED : StateCheckBox.NOT_SELECTED, true);
        repaint();
    }

    public void expandAll(boolean expand) {
        // Runs from the last row upward, so collapsing or expanding a row, which only changes rows
        // below it, does not shift the indices still to be visited.
        for (int row = tree.getRowCount() - 1; row >= 0; row--) {
            if (expand)
                tree.expandRow(row);
            else
                tree.collapseRow(row);
        }
        // The first pass only reaches rows that existed when it started. This forward pass reads
        // getRowCount again on each step, so rows revealed by earlier expansions are expanded too,
        // down to every depth.
        if (expand && tree.getRowCount() > 0)
            for (int row = 0; row < tree.getRowCount(); row++)
                tree.expandRow(row);
    }

    /** Expands the branches that hold checked leaves. */
    public void expandSelected() {
        if (selectableModel() != null)
            expandSelected(new TreePath(selectableModel().getRoot()));
    }

    private void expandSelected(TreePath path) {
        Object node = path.getLastPathComponent();
        // Stops at non-branches and at NOT_SELECTED branches; a partly or fully selected branch is
        // expanded, and its children are visited.
        if (!(node instanceof SelectableTreeTableModel$BranchCheckNode)
                || SelectableTreeTableModel.stateOf(node) == StateCheckBox.NOT_SELECTED)
            return;
        tree.expandPath(path);
        for (int i = 0; i < selectableModel().getChildCount(node); i++) {
            expandSelected(path.pathByAddingChild(selectableModel().getChild(node, i)));
        }
    }

    void toggle(Object node) {
        // Any state other than SELECTED becomes SELECTED, and SELECTED becomes NOT_SELECTED, so
        // clicking a partly selected node selects it fully.
        boolean select = SelectableTreeTableModel.stateOf(node) != StateCheckBox.SELECTED;
        SelectableTreeTableModel.setStateOf(node, selectableModel(), select ? StateCheckBox.SELECTED : StateCheckBox.NOT_SELECTED, true);
        repaint();
    }

    private class CheckToggler extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            // The x from treeX is tested against the row's bounds. With bounds.x of 40 and
            // CHECK_WIDTH of 20, clicks at x 40 to 59 toggle and 60 does not.
            int x = treeX(e);
            int row = rowAtPoint(e.getPoint());
            // rowAtPoint returns -1 off the rows, which leaves bounds null and skips the toggle.
            Rectangle bounds = row != -1 ? tree.getRowBounds(row) : null;
            if (x >= 0 && bounds != null && x >= bounds.x && x < bounds.x + CHECK_WIDTH)
                toggle(getNodeAt(row));
        }
    }
}
