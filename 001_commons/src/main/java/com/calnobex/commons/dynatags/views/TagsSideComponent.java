/*
 * Wraps a component for a docking side area and, when focusRequested is called, moves keyboard
 * focus to the view's tags tree table.
 */
package com.calnobex.commons.dynatags.views;

import com.calnobex.commons.gui.docking.SideComponent;

import javax.swing.JComponent;

class TagsSideComponent extends SideComponent {

	private final CodePanelView view;
	
	TagsSideComponent( CodePanelView view, JComponent comp ) {
		super( comp );
		
		this.view = view;
	}

	public void focusRequested() {
		CodePanelView.getTagsTree( view ).getTreeTable().requestFocus();
	}
}
