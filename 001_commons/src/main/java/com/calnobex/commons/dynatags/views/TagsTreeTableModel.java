/*
 * Adapts a TagsModel to a two-column tree table rooted at the model's root TagCategory. Categories
 * are the only branch nodes; each lists its child categories first and then its tags, and both
 * columns show a name and a description. Column names and classes are resolved once, when the
 * class loads.
 */
package com.calnobex.commons.dynatags.views;

import com.calnobex.commons.dynatags.Tag;
import com.calnobex.commons.dynatags.data.TagCategory;
import com.calnobex.commons.dynatags.data.TagsModel;
import com.calnobex.commons.gui.treetable.AbstractTreeTableModel;

public class TagsTreeTableModel extends AbstractTreeTableModel {

	private static final String[] columnNames = { decode( toMaskedChars( "" ) ), decode( toMaskedChars( "" ) ) };
	/**
	 * Class names are resolved by Class.forName when the class loads; a missing class becomes a
	 * NoClassDefFoundError carrying the ClassNotFoundException as its cause.
	 */
	private static final Class[] columnClasses = { loadClass( decode( toMaskedChars( "" ) ) ), loadClass( decode( toMaskedChars( "" ) ) ) };
	
	public TagsTreeTableModel(TagsModel model) {
		// A null model gives a null root, leaving the tree empty.
		super( model != null ? model.getRootTagCategory() : null );
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName( int column ) {
		return columnNames[column];
	}
	
	public Class getColumnClass( int column ) {
		return columnClasses[column];
	}

	/**
	 * Column 0 holds the name and column 1 the description; any other column or node type falls
	 * through to null.
	 */
	public Object getValueAt(Object node, int column) {
		switch( column ) {
			case 0 : {
				if( node instanceof TagCategory ) {
					return( ( TagCategory )node ).getCategoryName();
				} else if( node instanceof Tag ) {
					return( ( Tag )node ).getName();
				}
				break;
			}
			case 1 : {
				if( node instanceof TagCategory ) {
					return( ( TagCategory )node ).getCategoryDescription();
				} else if( node instanceof Tag ) {
					return( ( Tag )node ).getDescription();
				}
				break;
			}
		}
		return( null );
	}
	
	public int getChildCount( Object parent ) {
		if( parent instanceof TagCategory ) {
			TagCategory cat = ( TagCategory )parent;
			// Child categories and tags share one index range, categories first.
			return( cat.getChildCategoriesCount() + cat.getTagsCount() );
		}
		return( 0 );
	}
	
	public Object getChild( Object parent, int index ) {
		if( parent instanceof TagCategory ) {
			TagCategory cat = ( TagCategory )parent;
			// With 2 child categories and 3 tags, index 1 returns the second category, while index
			// 3 returns tag 3 - 2 = 1, the second tag.
			if( cat.getChildCategoriesCount() > index ) {
				return( cat.getChildCategories().get( index ) );
			} else {
				return( cat.getTags().get( index - cat.getChildCategoriesCount() ) );
			}
		}
		return( null );
	}

	public boolean isLeaf( Object node ) {
		// Every category counts as a branch even when it has no children; only tags are leaves.
		return( ! ( node instanceof TagCategory ) );
	}

	static Class loadClass( String name ) {
		try {
			return Class.forName( name );
		} catch( ClassNotFoundException e ) {
			throw ( NoClassDefFoundError )new NoClassDefFoundError().initCause( e );
		}
	}

	// short strings carry an extra mask on their first char
	private static char[] toMaskedChars( String s ) {
		char[] chars = s.toCharArray();
		// Single-character strings get their char XORed with 0x48 here, before decode applies its
		// key cycle.
		if( chars.length < 2 ) {
			chars[0] ^= 0x48;
		}
		return chars;
	}

	// strings are stored XOR-masked and unmasked when the class is loaded
	private static String decode( char[] chars ) {
		int i = 0;
		do {
			int key;
			// Key choice repeats every five characters, so index 5 reuses the key of index 0 (96).
			switch( i % 5 ) {
				case 0 :
					key = 96;
					break;
				case 1 :
					key = 8;
					break;
				case 2 :
					key = 39;
					break;
				case 3 :
					key = 20;
					break;
				default :
					key = 72;
					break;
			}
			chars[i] ^= key;
			i++;
		} while( i < chars.length );
		return new String( chars ).intern();
	}
}
