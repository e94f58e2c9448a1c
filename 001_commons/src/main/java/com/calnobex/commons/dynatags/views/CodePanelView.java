/*
 * Builds the template editor: a text pane in the center of a dock panel, plus a tag browser docked
 * on the right when a tags model is given. The focus listener gets the caret's blink rate as read
 * at construction.
 */
package com.calnobex.commons.dynatags.views;

import com.calnobex.commons.dynatags.data.TagsModel;
import com.calnobex.commons.gui.docking.DockConstraints;
import com.calnobex.commons.gui.docking.DockPanel;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;

/**
 * The editor of a template, with the tag browser docked beside it when there are tags to offer.
 */
public class CodePanelView extends LocalizedPanel {

	private final JTextPane contentTextPane = new JTextPane();
	private TagsTreePanel tagsTree;

	public CodePanelView(TagsModel tagsModel) {
		setLayout(new BorderLayout());
		contentTextPane.addFocusListener(new CaretFocusListener(this, contentTextPane.getCaret().getBlinkRate()));
		DockPanel dockPanel = new DockPanel();
		dockPanel.setCenterComponent(new EditorCenterComponent(this, new JScrollPane(contentTextPane)));
		// With a null model no side component is added and tagsTree stays null, which getTagsTree
		// then returns.
		if (tagsModel != null) {
			tagsTree = new TagsTreePanel();
			tagsTree.setTagsModel(tagsModel);
			dockPanel.addSideComponent(new TagsSideComponent(this, tagsTree), new DockConstraints(DockConstraints.RIGHT, null, true, 0.7));
		}
		add(dockPanel, BorderLayout.CENTER);
	}

	/**
	 * Static accessors let other classes reach the pane and tree of a given view.
	 */
	public static JTextComponent getContentTextPane(CodePanelView view) {
		return view.contentTextPane;
	}

	/** @return the tag browser, or null without tags */
	public static TagsTreePanel getTagsTree(CodePanelView view) {
		return view.tagsTree;
	}
}
