/*
 * Wraps a component for the docking center area and, when focusRequested is called, moves keyboard
 * focus to the view's content text pane.
 */
package com.calnobex.commons.dynatags.views;

import com.calnobex.commons.gui.docking.CenterComponent;

import javax.swing.JComponent;

class EditorCenterComponent extends CenterComponent {

	private final CodePanelView view;
	
	EditorCenterComponent( CodePanelView view, JComponent comp ) {
		super( comp );
		
		this.view = view;
	}

	public void focusRequested() {
		CodePanelView.getContentTextPane( view ).requestFocus();
	}
}
