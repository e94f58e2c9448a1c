/*
 * Base tree model that stores TreeModelListeners and notifies them of structure changes, while
 * subclasses supply the root, children and counts. The index of a child is derived from getChild
 * and getChildCount, and edits made through a tree view are ignored.
 */
package com.calnobex.commons.gui.tree;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/** A tree model that keeps its listeners and tells them of changes. */
public abstract class AbstractTreeModel implements TreeModel {
    protected final EventListenerList listenerList = new EventListenerList();

    /**
     * Empty, so editing a node in a view never changes the model.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public int getIndexOfChild(Object parent, Object child) {
        // A linear search using equals, with getChildCount evaluated again on each pass. For
        // children A, B, C, asking for B returns 1; a child that is absent gives -1.
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChild(parent, i).equals(child))
                return i;
        }
        return -1;
    }

    public void addTreeModelListener(TreeModelListener l) {
        listenerList.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listenerList.remove(TreeModelListener.class, l);
    }

    public void fireTreeStructureChanged(TreeModelEvent e) {
        TreeModelListener[] listeners = (TreeModelListener[])listenerList.getListeners(TreeModelListener.class);
        // Walks the listener array backwards, so the listener added last is notified first.
        for (int i = listeners.length - 1; i >= 0; i--) {
            listeners[i].treeStructureChanged(e);
        }
    }
}
