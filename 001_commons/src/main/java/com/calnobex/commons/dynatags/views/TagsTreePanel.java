/*
 * Lays out a scrollable tag tree table and a row holding the insert-tag button, adding both to a
 * BorderLayout with constraints read from the class's string table. Callers load data with
 * setTagsModel, which wraps the TagsModel in a new TagsTreeTableModel, and read the user's choice
 * through getSelectedTag. This class attaches no action to the insert button; callers reach it
 * through getInsertTagButton.
 */
package com.calnobex.commons.dynatags.views;

import com.calnobex.commons.dynatags.Tag;
import com.calnobex.commons.dynatags.data.TagsModel;
import com.calnobex.commons.dynatags.util.TemplateStringKey;
import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.treetable.TreeTable;
import com.calnobex.commons.util.UiUtil;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

public class TagsTreePanel extends LocalizedPanel {

	private TagsTreeTable treeTable;
	private JScrollPane treeTableScrollPane;
	
	private LocalizedButton insertTagButton;

	public TagsTreePanel() {
		setLayout( new BorderLayout() );

		treeTable = new TagsTreeTable();
		treeTableScrollPane = new JScrollPane( treeTable );
		treeTableScrollPane.setOpaque( false );
		treeTableScrollPane.setBorder( BorderFactory.createEmptyBorder() );
		// The BorderLayout constraint comes from the static string table, which is filled before
		// any instance exists because static initializers run when the class loads.
		this.add( treeTableScrollPane, strings[1] );

		insertTagButton = UiUtil.createBorderedButtonNormally(new TemplateStringKey(strings[2]));
		insertTagButton.setFocusPainted( false );
		
		LocalizedPanel p = new LocalizedPanel();
		p.setLayout( new GridBagLayout() );
		// The button has zero weight and no fill, so it keeps its preferred size and sits at the
		// left of the row.
		p.add( insertTagButton, new GridBagConstraints( 0, 0, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets( 1, 0, 0, 0 ), 0, 0 ) );
		// This empty filler panel has weightx 1 and fills both ways, so it takes all spare width
		// and keeps the button pinned left.
		p.add( new LocalizedPanel(), new GridBagConstraints( 1, 0, 1, 1, 1, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

		this.add( p, strings[0] );
	}

	public LocalizedButton getInsertTagButton() {
		return insertTagButton;
	}

	/**
	 * @return Returns the treeTable.
	 */
	public TreeTable getTreeTable() {
		return treeTable;
	}

	/**
	 * @return Returns the treeTableScrollPane.
	 */
	public JScrollPane getTreeTableScrollPane() {
		return treeTableScrollPane;
	}

	/**
	 * @return Currently selected tag or null if no tag selected 
	 */
	public Tag getSelectedTag() {
		// The selection can also be a TagCategory row; only a Tag as the last path component is
		// returned, so selecting a category or nothing gives null.
		TreePath p = treeTable.getTree().getSelectionPath();
		if( p != null && p.getLastPathComponent() instanceof Tag ) {
			return( Tag )p.getLastPathComponent();
		}
		return null;
	}
	
	public void setTagsModel( TagsModel model ) {
		// Each call builds a fresh tree-table model, replacing the previous one rather than
		// updating it.
		treeTable.setModel( new TagsTreeTableModel( model ) );
	}

	private static final String[] strings = { decode( "" ), decode( "" ), decode( "" ) };

	// strings are stored XOR-masked and unmasked when the class is loaded
	private static String decode( String s ) {
		char[] chars = s.toCharArray();
		int i = 0;
		// The key cycles with i % 5, so index 7 uses the third key (109) and index 10 starts over
		// with 73.
		do {
			int key;
			switch( i % 5 ) {
				case 0 :
					key = 73;
					break;
				case 1 :
					key = 88;
					break;
				case 2 :
					key = 109;
					break;
				case 3 :
					key = 103;
					break;
				default :
					key = 74;
					break;
			}
			chars[i] ^= key;
			i++;
		} while( i < chars.length );
		return new String( chars ).intern();
	}
}
