/*
 * Tree model that also supplies table columns for each node, for a tree table. Subclasses give the
 * children and the column names, classes and values, while this class holds the root and treats
 * nodes with no children as leaves.
 */
package com.calnobex.commons.gui.treetable;

import com.calnobex.commons.gui.tree.AbstractTreeModel;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/** A tree model whose nodes also have column values; shown by a TreeTable. */
public abstract class AbstractTreeTableModel extends AbstractTreeModel {
    protected Object root;

    public AbstractTreeTableModel(Object root) {
        this.root = root;
    }

    public abstract int getColumnCount();

    public abstract String getColumnName(int column);

    public abstract Class getColumnClass(int column);

    public abstract Object getValueAt(Object node, int column);

    public Object getRoot() {
        return root;
    }

    public boolean isLeaf(Object node) {
        // A branch with zero children therefore also counts as a leaf.
        return getChildCount(node) == 0;
    }

    protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children) {
        Object[] listeners = listenerList.getListenerList();
        TreeModelEvent e = new TreeModelEvent(source, path, childIndices, children);
        // getListenerList holds pairs of class and listener, so stepping by two from the end
        // visits each listener, the last added first. Every listener entry is cast to
        // TreeModelListener, so only those may be registered in this list.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            ((TreeModelListener)listeners[i + 1]).treeNodesChanged(e);
        }
    }
}
