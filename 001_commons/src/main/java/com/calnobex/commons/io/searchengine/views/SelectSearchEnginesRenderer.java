/*
 * Renders rows of the search engine tree table with the check-box rendering of its base class,
 * adding per-node icons for engines and groups. Engine rows are shown disabled when their engine
 * type reports itself unsupported.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.treetable.CheckRenderer;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;

class SelectSearchEnginesRenderer extends CheckRenderer
{
    private final SelectSearchEnginesTreeTable enginesTable;

    public SelectSearchEnginesRenderer(SelectSearchEnginesTreeTable enginesTable) {
        super(true);
        this.enginesTable = enginesTable;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean focused) {
        Component component = super.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, focused);

        // Defaults to true, so group rows and any other values are always drawn enabled.
        boolean enabled = true;

        if (value instanceof SelectSearchEnginesTreeTableModel$SEngineNode){
            SelectSearchEnginesTreeTableModel$SEngineNode node = (SelectSearchEnginesTreeTableModel$SEngineNode)value;
            ImageIcon nodeIcon = node.getIcon();
            this.label.setIcon(nodeIcon);
            // The label's enabled state comes from the engine type, not from the row's selection
            // or focus.
            enabled = node.getSearchEngineType().isSupported();
            // When debugFlag is 0 the engine row is finished here. Otherwise control falls through
            // to the group check and then sets the same enabled state at the end, so the result is
            // the same either way.
            if (SelectSearchEnginesTreeTable.debugFlag == 0) {
                this.label.setEnabled(enabled);
                return component;
            }
        }

        if (value instanceof SelectSearchEnginesTreeTableModel$SEGroup){
            SelectSearchEnginesTreeTableModel$SEGroup seGroup = (SelectSearchEnginesTreeTableModel$SEGroup)value;
            ImageIcon groupIcon = seGroup.getIcon();
            this.label.setIcon(groupIcon);
        }

        this.label.setEnabled(enabled);
        return component;
    }

}
