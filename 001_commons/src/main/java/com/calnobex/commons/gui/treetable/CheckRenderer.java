/*
 * Renders each tree node as a tri-state check box to the left of a text label, with the box
 * showing the node's state from the selectable model. One panel is reused for every cell, so each
 * call resets the label's text, icon, enabled state and colour. Branch nodes hide the box unless
 * the renderer was built to check branches.
 */
package com.calnobex.commons.gui.treetable;

import com.calnobex.commons.gui.TristateCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/** Tree cell renderer of a SelectableTreeTable: a tri-state check box and a label. */
public class CheckRenderer extends JPanel implements TreeCellRenderer {
    protected JLabel label = new JLabel();
    private final TristateCheckBox check = new TristateCheckBox();
    private final boolean checkBranches;

    /** @param checkBranches whether branches get a check box too, not only leaves */
    public CheckRenderer(boolean checkBranches) {
        super(new BorderLayout());
        this.checkBranches = checkBranches;
        setOpaque(false);
        check.setOpaque(false);
        // The width is fixed to the constant that SelectableTreeTable also uses to detect clicks,
        // so the drawn box and the clickable area match.
        check.setPreferredSize(new Dimension(SelectableTreeTable.CHECK_WIDTH, check.getPreferredSize().height));
        add(check, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean focus) {
        label.setText(String.valueOf(value));
        // Cleared on every call because the same label serves all cells.
        label.setIcon(null);
        label.setEnabled(tree.isEnabled());
        // The colour comes from the look and feel's tree selection or text foreground key,
        // depending on whether the cell is selected.
        label.setForeground(UIManager.getColor(sel ? "Tree.selectionForeground" : "Tree.textForeground"));
        check.setState(SelectableTreeTableModel.stateOf(value));
        // With checkBranches false, a BranchCheckNode hides its box; any other node always shows
        // one.
        check.setVisible(checkBranches || !(value instanceof SelectableTreeTableModel$BranchCheckNode));
        return this;
    }
}
