/*
 * Holds sub-controllers as nodes of a tree model, with a map from each controller to its node, and
 * shows one of them as the active page. Pages can be added under a parent page and activated by a
 * path of classes before any view exists; until then only the chosen controller is recorded.
 * getContainer builds the tree and page panel once and turns the recorded choice into a tree
 * selection. The selection listener then calls showPage, which swaps the page content, header and
 * info text.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.views.TreeViewStringKeySet;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Shows its sub-controllers as pages chosen in a tree.
 */
public abstract class TreeController extends PresentationController {
	private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();
	private final DefaultTreeModel model = new DefaultTreeModel(root);
	/**
	 * Maps each controller to its node; addTab finds a parent's node here, and removeAllTabs walks
	 * its keys.
	 */
	private final Map nodes = new HashMap();
	private PresentationController activeController;
	private LocalizedPanel view;
	private JTree tree;
	private JPanel page;
	private JLabel header;
	private JLabel info;

	public PresentationController addTab(TreeViewStringKeySet keySet, PresentationController parentTab, Class cls) {
		PresentationController controller;
		try {
			// A failed creation is reported through handleException and returns null without
			// adding a node.
			controller = (PresentationController) createSubcontroller(cls);
		} catch (InitControllerException e) {
			handleException(e);
			return null;
		}
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(new TreeController$TreeViewEntry(keySet, controller));
		// A null parentTab puts the page at top level; a non-null parentTab must have been added
		// before, so the map holds its node.
		DefaultMutableTreeNode parent = parentTab == null ? root : (DefaultMutableTreeNode) nodes.get(parentTab);
		model.insertNodeInto(node, parent, parent.getChildCount());
		nodes.put(controller, node);
		return controller;
	}

	public void removeAllTabs() {
		for (Iterator it = nodes.keySet().iterator(); it.hasNext();) {
			Controller controller = (Controller) it.next();
			removeSubcontroller(controller, true);
			controller.deactivate();
		}
		nodes.clear();
		// Children are dropped from the root directly, bypassing the model, so reload makes the
		// tree re-read the model.
		root.removeAllChildren();
		model.reload();
		showPage(null);
	}

	public void activateTab(Class[] path) {
		// Walks down from the root, at each level taking the first child whose controller is an
		// instance of the next class, and keeps the deepest match. E.g. path {A, B}, where A
		// matches but no child of A matches B, selects A's page.
		DefaultMutableTreeNode node = root;
		for (int i = 0; path != null && i < path.length; i++) {
			DefaultMutableTreeNode child = null;
			for (Enumeration children = node.children(); child == null && children.hasMoreElements();) {
				DefaultMutableTreeNode candidate = (DefaultMutableTreeNode) children.nextElement();
				if (path[i].isInstance(getEntry(candidate).getController())) {
					child = candidate;
				}
			}
			if (child == null) {
				break;
			}
			node = child;
		}
		// A null, empty or unmatched path falls back to the first top-level page; with no pages
		// nothing changes.
		if (node == root && root.getChildCount() > 0) {
			node = (DefaultMutableTreeNode) root.getFirstChild();
		}
		if (node != root) {
			// With a tree, setting the selection path lets the selection listener show the page.
			if (tree != null) {
				tree.setSelectionPath(new TreePath(node.getPath()));
			} else {
				showPage(getEntry(node).getController());
			}
		}
	}

	public PresentationController getActiveController() {
		return activeController;
	}

	public TreeController$TreeViewEntry getTreeViewEntry(PresentationController controller) {
		return getEntry((DefaultMutableTreeNode) nodes.get(controller));
	}

	public Container getContainer() {
		if (view == null) {
			tree = new JTree(model);
			tree.setRootVisible(false);
			tree.setShowsRootHandles(true);
			tree.setCellRenderer(new TreeNodeViewBuilder());
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			tree.addTreeSelectionListener(new TreeSelectionListener() {
				public void valueChanged(TreeSelectionEvent e) {
					// A cleared selection gives a null path and an empty page.
					TreePath path = e.getNewLeadSelectionPath();
					showPage(path == null ? null
							: getEntry((DefaultMutableTreeNode) path.getLastPathComponent()).getController());
				}
			});
			header = new JLabel();
			info = new JLabel();
			JPanel top = new JPanel(new BorderLayout());
			top.add(header, BorderLayout.NORTH);
			top.add(info, BorderLayout.CENTER);
			page = new JPanel(new BorderLayout());
			page.add(top, BorderLayout.NORTH);
			view = new LocalizedPanel(new BorderLayout());
			view.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), page), BorderLayout.CENTER);
			// Clears the recorded controller before selecting, so showPage does not try to remove
			// a container that was never added to the new page panel.
			PresentationController shown = activeController;
			activeController = null;
			if (shown != null) {
				tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) nodes.get(shown)).getPath()));
			}
		}
		return view;
	}

	private static TreeController$TreeViewEntry getEntry(DefaultMutableTreeNode node) {
		return (TreeController$TreeViewEntry) node.getUserObject();
	}

	private void showPage(PresentationController controller) {
		if (page != null) {
			// Removes the previous page's container; the header panel at NORTH stays.
			if (activeController != null) {
				page.remove(activeController.getContainer());
			}
			if (controller != null) {
				TreeViewStringKeySet keySet = getTreeViewEntry(controller).getKeySet();
				header.setText(keySet.getHeader());
				header.setIcon(keySet.getIcon());
				info.setText(keySet.getInfoText());
				page.add(controller.getContainer(), BorderLayout.CENTER);
			}
			page.revalidate();
			page.repaint();
		}
		// Recorded even without a view, so getContainer can show this page later.
		activeController = controller;
	}
}
