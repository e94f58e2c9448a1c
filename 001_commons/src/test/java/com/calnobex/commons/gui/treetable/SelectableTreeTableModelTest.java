/*
 * Tests check-box trees in which leaf and branch nodes carry selection states and a branch's state
 * follows its leaves. A SelectableTreeTable over a model built from these nodes turns a click into
 * checked leaves and turns tree-structure events into table rows. The Leaf helper keeps its state
 * in a field and adds itself to its parent on construction. modelOf exposes branch children as
 * tree children, with one column whose value is the node itself.
 */
package com.calnobex.commons.gui.treetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.gui.StateCheckBox;
import com.calnobex.commons.gui.StateCheckBox$State;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeModelEvent;

import org.junit.Test;

public class SelectableTreeTableModelTest {

    /**
     * A test leaf whose state is a plain field; setState ignores both the model and the
     * userSelected flag.
     */
    private static class Leaf extends SelectableTreeTableModel$AbstractLeafCheckNode {
        StateCheckBox$State state = StateCheckBox.NOT_SELECTED;

        /**
         * Adds itself to its parent, which must be a list branch or the cast fails.
         */
        Leaf(SelectableTreeTableModel$BranchCheckNode parent) {
            super(parent);
            ((SelectableTreeTableModel$ListBranchCheckNode)parent).add(this);
        }

        public StateCheckBox$State getState() {
            return state;
        }

        public void setState(SelectableTreeTableModel model, StateCheckBox$State state, boolean userSelected) {
            this.state = state;
        }

        public ImageIcon getIcon() {
            return null;
        }

        protected Object getUserObject() {
            return this;
        }
    }

    /**
     * Wraps a root in a one-column tree model in which branch nodes report their size as child
     * count and leaves have no children.
     */
    private static SelectableTreeTableModel modelOf(Object root) {
        return new SelectableTreeTableModel(root) {
            public int getColumnCount() {
                return 1;
            }

            public String getColumnName(int column) {
                return "";
            }

            public Class getColumnClass(int column) {
                return Object.class;
            }

            public Object getValueAt(Object node, int column) {
                return node;
            }

            public int getChildCount(Object node) {
                return node instanceof SelectableTreeTableModel$BranchCheckNode ? ((SelectableTreeTableModel$BranchCheckNode)node).size() : 0;
            }

            public Object getChild(Object node, int index) {
                return ((SelectableTreeTableModel$BranchCheckNode)node).get(index);
            }
        };
    }

    @Test
    public void branchIsTriStateAfterItsLeaves() {
        SelectableTreeTableModel$ListBranchCheckNode branch = new SelectableTreeTableModel$ListBranchCheckNode(null);
        Leaf first = new Leaf(branch);
        new Leaf(branch);
        // The branch never has a state set before this point; it reads its state from the leaves,
        // so changing one leaf's field moves it from NOT_SELECTED to DONT_CARE.
        assertEquals(StateCheckBox.NOT_SELECTED, branch.getState());
        first.state = StateCheckBox.SELECTED;
        assertEquals(StateCheckBox.DONT_CARE, branch.getState());
        branch.setState(null, StateCheckBox.SELECTED, true);
        assertEquals(StateCheckBox.SELECTED, branch.getState());
    }

    @Test
    public void clickOnABranchCheckBoxChecksItsLeaves() {
        SelectableTreeTableModel$ListBranchCheckNode root = new SelectableTreeTableModel$ListBranchCheckNode(null);
        SelectableTreeTableModel$ListBranchCheckNode group = new SelectableTreeTableModel$ListBranchCheckNode(root);
        root.add(group);
        Leaf first = new Leaf(group);
        Leaf second = new Leaf(group);
        // The table needs a size so that tree rows have bounds to click on.
        SelectableTreeTable table = new SelectableTreeTable(modelOf(root));
        table.setSize(200, 100);
        assertTrue(table.getSelectedRecords().isEmpty());
        // Row 0 is the group, because the root is not shown as a row; a click 5 pixels inside its
        // bounds hits its check box.
        Rectangle check = table.getTree().getRowBounds(0);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, check.x + 5, check.y + 5, 1, false));
        // Checking the group selects both its leaves in order, and the root, whose only child is
        // the group, then reports SELECTED.
        assertEquals(Arrays.asList(new Object[] {first, second}), table.getSelectedRecords());
        assertEquals(StateCheckBox.SELECTED, root.getState());
    }

    @Test
    public void nodesAddedToTheModelReachTheTableRows() {
        SelectableTreeTableModel$ListBranchCheckNode root = new SelectableTreeTableModel$ListBranchCheckNode(null);
        SelectableTreeTableModel model = modelOf(root);
        SelectableTreeTable table = new SelectableTreeTable(model);
        final List events = new ArrayList();
        table.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                events.add(e);
            }
        });
        // The node is added to the root directly, so the table learns of it only through the
        // structure-changed event fired next, which yields one table event and one row.
        root.add(new SelectableTreeTableModel$ListBranchCheckNode(root));
        model.fireTreeStructureChanged(new TreeModelEvent(model, new Object[] {root}));
        assertEquals(1, events.size());
        assertEquals(1, table.getRowCount());
    }
}
