/*
 * A tabbed pane in which each tab inserted through insertTab gets a custom component with a label
 * and a close button. Clicks on these are passed on as tab indexes to three handlers supplied by
 * the caller; the pane itself never removes, selects or moves a tab. The index is looked up at
 * event time with indexOfTabComponent, so it stays correct after other tabs are added or removed.
 */
package com.calnobex.commons.views;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * A tabbed pane whose tabs carry a close button and can be dragged to another place.
 */
public class CloseableTabbedPane extends JTabbedPane {
	/**
	 * Receives the pane's tab events.
	 */
	public interface Handler {
		/**
		 * index is the tab acted on; target is the tab dropped on when reordering, and -1 for
		 * close and selection.
		 */
		void handle(int index, int target);
	}

	private final Handler closeHandler;
	private final Handler selectionHandler;
	private final Handler reorderHandler;

	public CloseableTabbedPane(int tabPlacement, Handler closeHandler, Handler selectionHandler, Handler reorderHandler) {
		// The scrolling layout keeps all tabs in one row.
		super(tabPlacement, SCROLL_TAB_LAYOUT);
		this.closeHandler = closeHandler;
		this.selectionHandler = selectionHandler;
		this.reorderHandler = reorderHandler;
	}

	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		super.insertTab(title, icon, component, tip, index);
		// Replaces the plain title with the label-and-close-button component; setTitleAt relies on
		// every tab having one.
		setTabComponentAt(index, new TabComponent(title));
	}

	public void setTitleAt(int index, String title) {
		super.setTitleAt(index, title);
		((TabComponent) getTabComponentAt(index)).label.setText(title);
	}

	private class TabComponent extends JPanel {
		final JLabel label = new JLabel();

		TabComponent(String title) {
			super(new FlowLayout(FlowLayout.LEFT, 2, 0));
			label.setText(title);
			setOpaque(false);
			JButton close = new JButton("\u00d7");
			close.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
			close.setContentAreaFilled(false);
			close.setFocusable(false);
			close.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closing has no target, so -1 is passed.
					closeHandler.handle(indexOfTabComponent(TabComponent.this), -1);
				}
			});
			add(label);
			add(close);
			MouseAdapter mouse = new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					// Selection is forwarded to the handler instead of being done here.
					selectionHandler.handle(indexOfTabComponent(TabComponent.this), -1);
				}

				public void mouseReleased(MouseEvent e) {
					// Converts the release point from label to pane coordinates, which
					// indexAtLocation expects. A release off every tab gives -1 and is ignored,
					// and so is a drop on the same tab.
					Point p = SwingUtilities.convertPoint(label, e.getPoint(), CloseableTabbedPane.this);
					int from = indexOfTabComponent(TabComponent.this);
					int to = indexAtLocation(p.x, p.y);
					if (to >= 0 && to != from) {
						reorderHandler.handle(from, to);
					}
				}
			};
			// Only the label listens, so presses on the close button do not select the tab or
			// start a reorder.
			label.addMouseListener(mouse);
		}
	}
}
