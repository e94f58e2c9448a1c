/*
 * Tree model listener that, on each node insertion, selects the event's tree path, which is the
 * parent of the inserted nodes; change, removal and structure events are ignored.
 */
package com.calnobex.commons.gui.list.views;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

class TreeSelectionSyncListener implements TreeModelListener
{
    private final TreeComponent treeComponent;

    TreeSelectionSyncListener(TreeComponent component)
    {
        treeComponent = component;
    }

    public void treeNodesChanged(TreeModelEvent event)
    {
    }

    public void treeNodesInserted(TreeModelEvent event)
    {
        treeComponent.setSelectionPath(event.getTreePath());
    }

    public void treeNodesRemoved(TreeModelEvent event)
    {
    }

    public void treeStructureChanged(TreeModelEvent event)
    {
    }
}
