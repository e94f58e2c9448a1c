package com.calnobex.commons.data;

/**
 * Record of a tree: its children are the records of its child list, its parent is the record
 * that holds the list it is in.
 */
public abstract class TreeNodeBean extends RecordBean {
    protected TreeNodeBean(Database database, Identifier identifier) {
        super(database, identifier);
    }

    protected TreeNodeBean(Database database) {
        super(database);
    }

    public abstract RecordList getChildRecordList();

    public abstract boolean isRootVisible();

    private RecordList getSiblings() {
        // The owner of a node is the child list it is in, or null when it is in no list.
        return (RecordList)getOwner();
    }

    public TreeNodeBean getParentTreeNodeBean() {
        RecordList siblings = getSiblings();
        // A node in no list has no parent.
        return siblings == null ? null : (TreeNodeBean)siblings.getOwner();
    }

    public TreeNodeBean getUpperTreeNodeBean() {
        // A node in no list throws NullPointerException here and in getLowerTreeNodeBean.
        return (TreeNodeBean)getSiblings().getUpper(this);
    }

    public TreeNodeBean getLowerTreeNodeBean() {
        return (TreeNodeBean)getSiblings().getLower(this);
    }

    public boolean isUpperTreeNodeBean() {
        RecordList siblings = getSiblings();
        // A node in no list counts as upper here and as lower below.
        return siblings == null || siblings.isUpper(this);
    }

    public boolean isLowerTreeNodeBean() {
        RecordList siblings = getSiblings();
        return siblings == null || siblings.isLower(this);
    }

    /** Moves this node into the children of newParent, right after the given child (first if null). */
    public void move(TreeNodeBean newParent, TreeNodeBean after) {
        RecordList oldSiblings = getSiblings();
        RecordList children = newParent.getChildRecordList();
        // Within one list the node is removed first, so indexOf(after) is counted without it. For
        // example, with children A,B,C, moving A after C removes A to give B,C. C is then at index
        // 1, so A is inserted at 2, giving B,C,A.
        if (oldSiblings == children) {
            children.remove(this);
        }
        children.add(after == null ? 0 : children.indexOf(after) + 1, this);
        if (oldSiblings != children) {
            oldSiblings.remove(this);
        }
    }

    /** Moves this node to the end of the children of newParent. */
    public void move(TreeNodeBean newParent) {
        RecordList oldSiblings = getSiblings();
        newParent.getChildRecordList().add(this);
        oldSiblings.remove(this);
    }
}
