package com.calnobex.commons.gui.treetable;

import java.util.ArrayList;
import java.util.List;

/** A branch that keeps its children in a list. */
public class SelectableTreeTableModel$ListBranchCheckNode extends SelectableTreeTableModel$BranchCheckNode {
    private final List children = new ArrayList();

    public SelectableTreeTableModel$ListBranchCheckNode(SelectableTreeTableModel$BranchCheckNode parent) {
        super(parent);
    }

    public void add(Object child) {
        children.add(child);
    }

    public int size() {
        return children.size();
    }

    public Object get(int index) {
        return children.get(index);
    }
}
