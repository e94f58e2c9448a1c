/*
 * Controller of a template's code tab: a text pane holding the template and a tree of tags. The
 * tree's insert button writes the selected tag's name as <%name%> at the caret. Text set before
 * the view exists is kept in the text field and copied into the pane by createView. After that the
 * pane holds the text, and getText reads it from there. The parent controller must be a
 * PlainTextTemplateTabController, which supplies the tag model.
 */
package com.calnobex.commons.dynatags.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.dynatags.Tag;
import com.calnobex.commons.dynatags.views.CodePanelView;
import com.calnobex.commons.dynatags.views.TagsTreePanel;
import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * The code tab of a template: the template text and the tags that can be inserted into it.
 */
public class CodePanelController extends PanelController {

	private CodePanelView view;
	private String text = "";

	protected LocalizedPanel createView() {
		view = new CodePanelView(((PlainTextTemplateTabController) getParent()).getTagsModel());
		CodePanelView.getContentTextPane(view).setText(text);
		final TagsTreePanel tags = CodePanelView.getTagsTree(view);
		if (tags != null) {
			tags.getInsertTagButton().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Tag tag = tags.getSelectedTag();
					if (tag != null) {
						insertTag(tag);
					}
				}
			});
		}
		return view;
	}

	private void insertTag(Tag tag) {
		JTextComponent pane = CodePanelView.getContentTextPane(view);
		try {
			// Inserting into the document at the caret keeps the rest of the text; for example,
			// tag date gives <%date%>.
			pane.getDocument().insertString(pane.getCaretPosition(), "<%" + tag.getName() + "%>", null);
		} catch (BadLocationException e) {
			handleException(e);
		}
		pane.requestFocus();
	}

	protected void initController() throws Exception {
	}

	protected void refreshData() {
	}

	public String getText() {
		return view == null ? text : CodePanelView.getContentTextPane(view).getText();
	}

	public void setText(String text) {
		// Null is stored as empty text.
		this.text = text == null ? "" : text;
		if (view != null) {
			CodePanelView.getContentTextPane(view).setText(this.text);
		}
	}

	/** Puts the caret where the template has an error. */
	public void showPosition(int position) {
		if (view != null && position >= 0) {
			JTextComponent pane = CodePanelView.getContentTextPane(view);
			// Clamped to the document length, since an error offset past the end would make
			// setCaretPosition throw.
			pane.setCaretPosition(Math.min(position, pane.getDocument().getLength()));
		}
	}
}
