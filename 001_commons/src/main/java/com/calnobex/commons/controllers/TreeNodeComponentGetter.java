/*
 * Builds, on demand, the component that shows one tree node. The constructor stores every
 * rendering argument, and getObject uses them. It reads the node's TreeController$TreeViewEntry
 * user object, asks the TreeNodeViewBuilder for a component labelled with the entry's tab name,
 * then sets the builder's icon from the same entry.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.ObjectGetter;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

class TreeNodeComponentGetter extends ObjectGetter {

    private final Object node;
    
    private final JTree tree;
    
    private final boolean closable;
    private final boolean editable;
    
    private final int mode;
    
    private final boolean enabled;
    
    private final TreeNodeViewBuilder builder;

    TreeNodeComponentGetter(TreeNodeViewBuilder builder, Object node, JTree tree, boolean closable, boolean editable, int mode, boolean enabled) {
        this.builder = builder;
        this.node = node;
        this.tree = tree;
        this.closable = closable;
        this.editable = editable;
        this.mode = mode;
        this.enabled = enabled;
    }

    protected Object getObject() {
        // The node must be a DefaultMutableTreeNode whose user object is a
        // TreeController$TreeViewEntry or null; any other type throws ClassCastException.
        TreeController$TreeViewEntry entry = (TreeController$TreeViewEntry)((DefaultMutableTreeNode)node).getUserObject();
        // A null entry gives a null tab name here and a null icon below; the fifth builder
        // argument is always false.
        Component result = builder.createComponent(tree, entry != null ? entry.getKeySet().getTabName() : null, closable, editable, false, mode, enabled);
        builder.setIcon(entry != null ? entry.getKeySet().getImageIcon() : null);
        return result;
    }


}
