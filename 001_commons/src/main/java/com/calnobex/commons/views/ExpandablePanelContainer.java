/*
 * A vertical stack in which addPanel puts each panel under a check-box heading that starts
 * checked. Unchecking the heading hides its panel and lays out the stack again, so the panels
 * below move up.
 */
package com.calnobex.commons.views;

import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.StringKey;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;

/**
 * Stacks panels under headings; a heading shows or hides its panel.
 */
public class ExpandablePanelContainer extends LocalizedPanel {
	public ExpandablePanelContainer() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void addPanel(StringKey title, final LocalizedPanel panel) {
		final LocalizedCheckBox heading = new LocalizedCheckBox(title);
		heading.setSelected(true);
		heading.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// BoxLayout gives no space to hidden components, and revalidate makes the stack
				// shrink or grow to match.
				panel.setVisible(heading.isSelected());
				revalidate();
			}
		});
		LocalizedPanel pane = new LocalizedPanel(new BorderLayout());
		pane.add(heading, BorderLayout.NORTH);
		pane.add(panel, BorderLayout.CENTER);
		add(pane);
	}
}
