/*
 * Renders rows of the search engine factor tree table with the check-box rendering of its base
 * class, then puts each factor node's own icon on the label.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.treetable.CheckRenderer;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;

class SelectSearchEngineFactorRenderer extends CheckRenderer
{
    private final SelectSearchEngineFactorTreeTable factorTable;

    public SelectSearchEngineFactorRenderer(SelectSearchEngineFactorTreeTable factorTable) {
        super(true);
        this.factorTable = factorTable;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row, boolean focused) {
        // The base renderer builds and returns the component first, so the icon set below replaces
        // whatever icon the base class put on the inherited label; values that are not factor
        // nodes keep the base class's icon.
        Component component = super.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, focused);

        if(value instanceof SelectSearchEngineFactorTreeTableModel$SEngineFactorNode) {
            SelectSearchEngineFactorTreeTableModel$SEngineFactorNode node = (SelectSearchEngineFactorTreeTableModel$SEngineFactorNode) value;
            ImageIcon nodeIcon = node.getIcon();
            this.label.setIcon(nodeIcon);
        }
        return component;
    }
}
