/*
 * Displays a hierarchy of TreeNodeBean categories in a JTree and keeps the view in step with edits
 * made to those beans. setRootCategory must run first: it builds a new DefaultTreeModel by walking
 * each bean's child list and fills nodeMap, which maps every bean identifier to its tree node.
 * Adding, editing, removing, exchanging and selecting all find nodes through that map. Changes go
 * through the model's insert and remove calls so listeners are notified, and the moving operations
 * record expanded paths beforehand and re-expand them afterwards before selecting the affected
 * node.
 */
package com.calnobex.commons.gui.list.views;

import com.calnobex.commons.data.TreeNodeBean;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class TreeComponent extends JTree implements LookupComponent
{
    private TreeNodeBean rootCategory;
    private DefaultMutableTreeNode rootNode;
    protected DefaultTreeModel defaultTreeModel;
    /**
     * Bean identifier to DefaultMutableTreeNode; null until setRootCategory, so every lookup
     * method needs that call first.
     */
    private HashMap nodeMap;


    public TreeComponent()
    {
        // With a null model the tree shows nothing until setRootCategory installs one.
        setModel(null);
        setEditable(false);
        putClientProperty(encodedStrings[1], encodedStrings[0]);
    }

    /**
     * Replaces any previous model and map. The sync listener is attached before children are
     * inserted, so each insertNodeInto during the build also moves the selection to the inserted
     * node's parent path.
     */
    public void setRootCategory(TreeNodeBean rootCategory)
    {
        this.rootCategory = rootCategory;
        nodeMap = new HashMap();
        defaultTreeModel = new DefaultTreeModel(new DefaultMutableTreeNode(rootCategory, true));
        defaultTreeModel.addTreeModelListener(new TreeSelectionSyncListener(this));
        setModel(defaultTreeModel);
        rootNode = (DefaultMutableTreeNode)defaultTreeModel.getRoot();
        nodeMap.put(rootCategory.getIdentifier(), rootNode);
        addChildNodes(rootNode);
        // Only the root is expanded, so its direct children are visible and deeper levels start
        // collapsed.
        expandPath(new TreePath(defaultTreeModel.getRoot()));
    }

    /**
     * Depth-first: each child is appended to its parent, registered in nodeMap, and gets its own
     * children before the next sibling. Example: root with children A (holding B) and C inserts A,
     * B, C in that order. A duplicate identifier overwrites the earlier map entry.
     */
    private void addChildNodes(DefaultMutableTreeNode parentNode)
    {
        for (Iterator iterator = ((TreeNodeBean) parentNode.getUserObject()).getChildRecordList().iterator();
                iterator.hasNext();)
        {
            TreeNodeBean childNodeBean = (TreeNodeBean)iterator.next();
            DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(childNodeBean);
            defaultTreeModel.insertNodeInto(childNode, parentNode, parentNode.getChildCount());
            nodeMap.put(childNodeBean.getIdentifier(), childNode);
            addChildNodes(childNode);
        }
    }


    /**
     * Null beans are ignored; getParentTreeNodeBean must not return null because its identifier is
     * read directly. A parent missing from the map falls back to the root.
     */
    public void addNewCategory(TreeNodeBean nodeBean)
    {
        if (nodeBean != null)
        {
            TreeNodeBean parentCategory = nodeBean.getParentTreeNodeBean();
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)nodeMap.get(parentCategory.getIdentifier());
            if (parentNode == null) {
                parentNode = rootNode;
            }
            DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(nodeBean);
            nodeMap.put(nodeBean.getIdentifier(), childNode);
            defaultTreeModel.insertNodeInto(childNode, parentNode, parentNode.getChildCount());
            // Under a non-root parent the parent is selected and expanded so the new child shows;
            // a top-level category selects the new node itself.
            DefaultMutableTreeNode selectNode = parentNode != rootNode
                    ? parentNode
                    : childNode;
            selectNode(selectNode);
            expandPath(new TreePath(selectNode.getPath()));
        }
    }

    public void editCategory(TreeNodeBean nodeBean, TreeNodeBean parentCategory)
    {
        int i = LookupComponentPanelView.guardFlag;
        if (nodeBean != null)
        {
            if (!nodeBean.equals(rootCategory))
            {
                TreeNodeBean oldParentCategory = nodeBean.getParentTreeNodeBean();
                DefaultMutableTreeNode editNode = (DefaultMutableTreeNode)nodeMap.get(nodeBean.getIdentifier());
                // Parents are compared by reference; if unchanged, only the node's subtree is
                // refreshed and the method returns.
                if (parentCategory == oldParentCategory){
                    defaultTreeModel.nodeStructureChanged(editNode);
                    return;
                }
                /*此时是改变了父分类*/
                DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)nodeMap.get(oldParentCategory.getIdentifier());
                if (parentNode == null){
                    parentNode = rootNode;
                }
                TreePath editNodePath = new TreePath(editNode.getPath());
                // Expanded descendants are recorded before removal, because removing the node from
                // the model drops the tree's expansion state for its subtree.
                Enumeration expandedDescendants = getExpandedDescendants(editNodePath);
                List currentExpandedChildList = new ArrayList();
                if (expandedDescendants != null)
                {
                    while (expandedDescendants.hasMoreElements())
                    {
                        TreePath expandPath = (TreePath)expandedDescendants.nextElement();
                        currentExpandedChildList.add(expandPath.getLastPathComponent());
                        if (i != 0)
                            break;
                    }
                }
                defaultTreeModel.removeNodeFromParent(editNode);
                int index;
                // An upper bean goes first under the parent; otherwise it goes right after its
                // upper sibling, e.g. upper at index 2 gives 3. An upper node outside parentNode
                // makes getIndex return -1, giving 0, which the assert rejects.
                if (nodeBean.isUpperTreeNodeBean() && i == 0)
                {
                    index = 0;
                } else{
                    TreeNodeBean upperCategory = nodeBean.getUpperTreeNodeBean();
                    index = parentNode.getIndex((DefaultMutableTreeNode)nodeMap.get(upperCategory.getIdentifier())) + 1;
                    assert index != 0;
                }
                defaultTreeModel.insertNodeInto(editNode, parentNode, index);
                selectNode(editNode);
                for (Iterator iterator = currentExpandedChildList.iterator(); iterator.hasNext();)
                {
                    DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)iterator.next();
                    expandPath(new TreePath(childNode.getPath()));
                    if (i != 0)
                        break;
                }
                if (i == 0)
                    return;
            }
            // For the root bean, which is never moved, the root node is only signalled as changed
            // so it repaints.
            defaultTreeModel.nodeChanged(rootNode);
        }
    }

    /**
     * Deletes nodeBean's node and appends all its children to newParentNode's node. Nothing
     * happens unless both nodeBean and newParentNode are non-null; a null or unmapped old parent
     * falls back to the root.
     */
    public void removeCategory(TreeNodeBean nodeBean, TreeNodeBean oldParentNode, TreeNodeBean newParentNode)
    {
        if ((nodeBean != null) && (newParentNode != null))
        {
            TreeNodeBean oldParentCategory = oldParentNode;
            DefaultMutableTreeNode parentNode = null;
            if (oldParentCategory != null) {
                parentNode = (DefaultMutableTreeNode)nodeMap.get(oldParentCategory.getIdentifier());
            }
            if (parentNode == null) {
                parentNode = rootNode;
            }
            DefaultMutableTreeNode removeNode = (DefaultMutableTreeNode)nodeMap.get(nodeBean.getIdentifier());
            DefaultMutableTreeNode newParentNodeDM = (DefaultMutableTreeNode)nodeMap.get(newParentNode.getIdentifier());
            // The node to select afterwards is picked before removal: next sibling, else previous
            // sibling, else the new parent. Example: removing B from A, B, C selects C; removing C
            // from A, C selects A.
            DefaultMutableTreeNode nextParentNode = (DefaultMutableTreeNode)parentNode.getChildAfter(removeNode);
            if (nextParentNode == null) {
                nextParentNode = (DefaultMutableTreeNode)parentNode.getChildBefore(removeNode);
            }
            defaultTreeModel.removeNodeFromParent(removeNode);
            TreePath newParentPath = new TreePath(newParentNodeDM.getPath());
            // Captured before the children move because nodeStructureChanged below resets
            // expansion under the new parent.
            Enumeration oldExpandedDescendants = getExpandedDescendants(newParentPath);
            // adding a child to the new parent detaches it from removeNode, so the children are fetched anew each time
            while (removeNode.children().hasMoreElements())
            {
                DefaultMutableTreeNode removeChildNode = (DefaultMutableTreeNode)removeNode.children().nextElement();
                // add bypasses the model, so no insert events fire per child; nodeStructureChanged
                // afterwards is the single notification.
                newParentNodeDM.add(removeChildNode);
            }
            defaultTreeModel.nodeStructureChanged(newParentNodeDM);
            selectNode(nextParentNode != null
                    ? nextParentNode
                    : newParentNodeDM);
            if (oldExpandedDescendants != null)
            {
                while (oldExpandedDescendants.hasMoreElements())
                {
                    TreePath origExpandPath = (TreePath)oldExpandedDescendants.nextElement();
                    expandPath(origExpandPath);
                }
            }
        }
    }

    /**
     * value must be a TreeNodeBean whose identifier is in nodeMap; shouldScroll has no effect
     * here.
     */
    public void setSelectedValue(Object value, boolean shouldScroll)
    {
        TreeNodeBean selectedCategory = (TreeNodeBean)value;
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodeMap.get(selectedCategory.getIdentifier());
        selectNode(node);
    }

    public void addSelectionListener(ActionListener listener)
    {
        addTreeSelectionListener(new TreeSelectionActionForwarder(this, listener));
    }

    /**
     * Swaps two siblings under node1's parent. Removal shifts indices, so the first reinsertion
     * uses the other index minus one. Example: node1 at 1, node2 at 3: remove node1, insert at 2
     * (just before node2), remove node2, insert at 1, leaving node2 at 1 and node1 at 3.
     */
    public void exchange(TreeNodeBean node1, TreeNodeBean node2)
    {
        TreeNodeBean parentCategory = node1.getParentTreeNodeBean();
        DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)nodeMap.get(parentCategory.getIdentifier());
        DefaultMutableTreeNode dmNode1 = (DefaultMutableTreeNode)nodeMap.get(node1.getIdentifier());
        int node1Index = parentNode.getIndex(dmNode1);
        DefaultMutableTreeNode dmNode2 = (DefaultMutableTreeNode)nodeMap.get(node2.getIdentifier());
        int node2Index = parentNode.getIndex(dmNode2);
        TreeNode root = (TreeNode)getModel().getRoot();
        TreePath rootPath = new TreePath(root);
        // Expansion of the whole tree is recorded from the root, since the removals drop it for
        // both subtrees; it is reapplied below.
        Enumeration expandedDescendants = getExpandedDescendants(rootPath);
        if (node1Index < node2Index)
        {
            defaultTreeModel.removeNodeFromParent(dmNode1);
            defaultTreeModel.insertNodeInto(dmNode1, parentNode, node2Index - 1);
            defaultTreeModel.removeNodeFromParent(dmNode2);
            defaultTreeModel.insertNodeInto(dmNode2, parentNode, node1Index);
        }
        else
        {
            defaultTreeModel.removeNodeFromParent(dmNode2);
            defaultTreeModel.insertNodeInto(dmNode2, parentNode, node1Index - 1);
            defaultTreeModel.removeNodeFromParent(dmNode1);
            defaultTreeModel.insertNodeInto(dmNode1, parentNode, node2Index);
        }
        while (expandedDescendants != null && expandedDescendants.hasMoreElements())
        {
            TreePath expandedPath = (TreePath)expandedDescendants.nextElement();
            expandPath(expandedPath);
        }

        selectNode(dmNode1);
    }

    private void selectNode(DefaultMutableTreeNode node)
    {
        TreePath nodePath = new TreePath(node.getPath());
        TreeSelectionModel selectionModel = getSelectionModel();
        selectionModel.setSelectionPath(nodePath);
    }

    /**
     * Returns the user object of the last component of the selection path, or null when nothing is
     * selected.
     */
    public Object getSelectedValue()
    {
        TreePath selectionPath = getSelectionPath();
        TreeNodeBean selectedCategory = null;
        if (selectionPath != null)
        {
            DefaultMutableTreeNode selectingNode = (DefaultMutableTreeNode)selectionPath.getLastPathComponent();
            selectedCategory = (TreeNodeBean)selectingNode.getUserObject();
        }
        return selectedCategory;
    }

    /**
     * Holds the key and value of the client property set in the constructor.
     */
    private static final String[] encodedStrings;

    static {
        String strings[] = new String[2];
        {
            strings[1] = decodeString(decodeChars(""));
            strings[0] = decodeString(decodeChars(""));
        }

        encodedStrings = strings;
    }

    // first stage of the string constant decoding: single-character strings get their char flipped
    private static char[] decodeChars(String s){
        char[] chars = s.toCharArray();
        if (chars.length < 2){
            chars[0] = (char)(chars[0] ^ '4');
        }
        return chars;
    }

    // second stage: every char is XORed with a repeating five-char key
    private static String decodeString(char[] chars){
        for (int j = 0; j < chars.length; j++){
            chars[j] = (char)(chars[j] ^ "`\016jc4".charAt(j % 5));
        }
        return new String(chars).intern();
    }
}
