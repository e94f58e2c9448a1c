/*
 * Renders tree nodes with the default tree cell renderer. Each rendering call is wrapped in a
 * TreeNodeComponentGetter that ErrorProofUtil.getObject runs. createComponent gives access to the
 * superclass rendering for a given text instead of the node value.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders a page of a TreeController with its tab name and image.
 */
class TreeNodeViewBuilder extends DefaultTreeCellRenderer {
	Component createComponent(JTree tree, String text, boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		return super.getTreeCellRendererComponent(tree, text, selected, expanded, leaf, row, hasFocus);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		return (Component) ErrorProofUtil.getObject(new TreeNodeComponentGetter(this, value, tree, selected, expanded,
				row, hasFocus));
	}
}
