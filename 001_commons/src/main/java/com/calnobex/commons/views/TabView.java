/*
 * A panel whose centre is filled by a tabbed pane: either a plain JTabbedPane built from a
 * placement and a layout policy, or a given CloseableTabbedPane with a change listener attached.
 * Both public constructors go through the private one, which stores and adds the pane.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

public class TabView extends LocalizedPanel {
	private final JTabbedPane tabbedPane;

	public TabView(int tabPlacement, int tabLayoutPolicy) {
		this(new JTabbedPane(tabPlacement, tabLayoutPolicy));
	}

	public TabView(CloseableTabbedPane tabbedPane, ChangeListener listener) {
		this(tabbedPane);
		// The listener is told when the closeable pane's selection changes.
		tabbedPane.addChangeListener(listener);
	}

	private TabView(JTabbedPane tabbedPane) {
		super(new BorderLayout());
		this.tabbedPane = tabbedPane;
		add(tabbedPane, BorderLayout.CENTER);
	}

	public JTabbedPane getTabbedPane() {
		return tabbedPane;
	}
}
