/*
 * Configures a tree table for tags with a fixed preferred width and no automatic column resizing,
 * so the surrounding scroll pane scrolls horizontally. Installing a model sets the column widths
 * and expands every category.
 */
package com.calnobex.commons.dynatags.views;

import com.calnobex.commons.gui.treetable.TreeTable;

import java.awt.Color;
import java.awt.Dimension;

public class TagsTreeTable extends TreeTable {

	public TagsTreeTable() {
		super( null );
		setAutoResizeMode( AUTO_RESIZE_OFF );
		setPreferredScrollableViewportSize( new Dimension( 200, 0 ) );
		setBackground( Color.WHITE );
		setOpaque( false );
	}

	public void setModel( TagsTreeTableModel model ) {
		getTree().setModel( model );
		
		getColumnModel().getColumn( 0 ).setPreferredWidth( 150 );
		getColumnModel().getColumn( 1 ).setPreferredWidth( 250 );
		
		// getRowCount is read again on each pass because expanding a row adds rows below it;
		// nested categories revealed by an expansion are then expanded later in the same loop.
		for( int i = 0; i < getTree().getRowCount(); i++ ) {
			if( getTree().isCollapsed( i ) ) {
				getTree().expandRow( i );
			}
		}
	}
}
