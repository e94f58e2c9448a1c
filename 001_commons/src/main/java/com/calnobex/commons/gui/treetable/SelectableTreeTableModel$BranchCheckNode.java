package com.calnobex.commons.gui.treetable;

import com.calnobex.commons.gui.StateCheckBox;
import com.calnobex.commons.gui.StateCheckBox$State;

/** A branch of a SelectableTreeTableModel; its check state follows its children. */
public abstract class SelectableTreeTableModel$BranchCheckNode {
    private final Object parent;

    protected SelectableTreeTableModel$BranchCheckNode(Object parent) {
        this.parent = parent;
    }

    public Object getParent() {
        return parent;
    }

    public abstract int size();

    public abstract Object get(int index);

    public Object getChildAt(int index) {
        return get(index);
    }

    /** SELECTED when all children are, NOT_SELECTED when none is, otherwise DONT_CARE. */
    public StateCheckBox$State getState() {
        boolean anySelected = false;
        boolean allSelected = true;
        for (int i = 0; i < size(); i++) {
            StateCheckBox$State state = SelectableTreeTableModel.stateOf(get(i));
            anySelected |= state != StateCheckBox.NOT_SELECTED;
            allSelected &= state == StateCheckBox.SELECTED;
        }
        if (size() == 0 || !anySelected)
            return StateCheckBox.NOT_SELECTED;
        return allSelected ? StateCheckBox.SELECTED : StateCheckBox.DONT_CARE;
    }

    /** Sets the state of every child. */
    public void setState(SelectableTreeTableModel model, StateCheckBox$State state, boolean userSelected) {
        for (int i = 0; i < size(); i++) {
            SelectableTreeTableModel.setStateOf(get(i), model, state, userSelected);
        }
        if (model != null)
            model.nodeChanged(this);
    }
}
