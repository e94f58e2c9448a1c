/*
 * Panel controller that shows TreeNodeBean nodes under a root and lets the user reorder siblings
 * and move nodes in or out of levels. createLookupComponentPanelView adds the Move In and Move Out
 * buttons on top of the base wiring. refreshData loads the root and fills the tree; it must run
 * first, because the button logic compares against that root. Each move changes the node model
 * first and then updates the tree component, so the two stay in step.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.data.TreeNodeBean;
import com.calnobex.commons.gui.list.views.LookupComponentPanelView;
import com.calnobex.commons.gui.list.views.TreeComponentPanelView;
import com.calnobex.commons.util.UiUtil;

public abstract class TreeComponentPanelController extends LookupComponentPanelController {
	
	private TreeComponentPanelView treePanelView;
	private TreeNodeBean rootTreeNode;
	
	protected LookupComponentPanelView createLookupComponentPanelView() {
		treePanelView = createTreeComponentPanelView();
		MoveInAction moveInAction = new MoveInAction(this);
		treePanelView.getMoveInButtonComponent().addActionListener(moveInAction);
		MoveOutAction moveOutAction = new MoveOutAction(this);
		treePanelView.getMoveOutButtonComponent().addActionListener(moveOutAction);
		
		
		return treePanelView;	
	}
	
	protected void setButtonsEnabled() {
		super.setButtonsEnabled();
		TreeNodeBean selectedValue = (TreeNodeBean)getSelectedValue();
		// enableAll is false when nothing or the root is selected, and each && below stops on it,
		// so a null node is never dereferenced. For example, a first child gets Up and In
		// disabled, and a child of the root gets Out disabled.
		boolean enableAll = selectedValue != null && selectedValue != rootTreeNode;
		treePanelView.getMoveDownButtonComponent().setEnabled(enableAll && !selectedValue.isLowerTreeNodeBean());
		treePanelView.getMoveUpButtonComponent().setEnabled(enableAll && !selectedValue.isUpperTreeNodeBean());
		treePanelView.getMoveInButtonComponent().setEnabled(enableAll && !selectedValue.isUpperTreeNodeBean());
		treePanelView.getMoveOutButtonComponent().setEnabled(enableAll && selectedValue.getParentTreeNodeBean() != rootTreeNode);
	}
	
	protected abstract TreeComponentPanelView createTreeComponentPanelView();

	protected void moveOut() {
		TreeNodeBean treeNodeBean = (TreeNodeBean)getSelectedValue();
		TreeNodeBean parentNode = treeNodeBean.getParentTreeNodeBean();
		// The node goes to its grandparent, and the old parent is also passed to move(); the tree
		// is then updated using that same old parent.
		treeNodeBean.move(parentNode.getParentTreeNodeBean(), parentNode);	
		treePanelView.getTreeComponent().editCategory(treeNodeBean, parentNode);
	}

	protected void moveIn() {
		TreeNodeBean treeNodeBean = (TreeNodeBean)getSelectedValue();
		TreeNodeBean parentNode = treeNodeBean.getParentTreeNodeBean();
		treeNodeBean.move(treeNodeBean.getUpperTreeNodeBean());
		treePanelView.getTreeComponent().editCategory(treeNodeBean, parentNode);		
	}
	
	protected void moveDown() {
		TreeNodeBean treeNodeBean = (TreeNodeBean)getSelectedValue();
		TreeNodeBean parentNode = treeNodeBean.getParentTreeNodeBean();
		TreeNodeBean nodeToReplace = treeNodeBean.getLowerTreeNodeBean();
		// The model's child list and the tree component swap the same pair, so both show the same
		// order.
		parentNode.getChildRecordList().exchange(treeNodeBean, nodeToReplace);
		treePanelView.getTreeComponent().exchange(treeNodeBean, nodeToReplace);
	}

	protected void moveUp() {
		TreeNodeBean treeNodeBean = (TreeNodeBean)getSelectedValue();
		TreeNodeBean parentNode = treeNodeBean.getParentTreeNodeBean();
		TreeNodeBean nodeToReplace = treeNodeBean.getUpperTreeNodeBean();
		parentNode.getChildRecordList().exchange(treeNodeBean, nodeToReplace);
		treePanelView.getTreeComponent().exchange(treeNodeBean, nodeToReplace);
	}
	
	protected void refreshData() {
		rootTreeNode = getRootTreeNodeBean();
		treePanelView.getTreeComponent().setRootVisible(rootTreeNode.isRootVisible());
		treePanelView.getTreeComponent().setRootCategory(rootTreeNode);
		TreeNodeBean selectedValue = (TreeNodeBean)getStartValue();
		treePanelView.getTreeComponent().setSelectedValue(selectedValue, true);
		UiUtil.expandAll(treePanelView.getTreeComponent(), true);		
		setButtonsEnabled();  
	}
	
	protected abstract TreeNodeBean getRootTreeNodeBean();	
}
