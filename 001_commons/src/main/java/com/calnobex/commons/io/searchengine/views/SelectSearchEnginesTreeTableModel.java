/*
 * A two-column tree-table model for the engine tree. For an engine leaf, column 0 is its
 * descriptor name and column 1 its language. Every other node shows the static rootValue and
 * nothing. Column names and classes are static constants set once when the class loads. The model
 * also owns the countryClass cache and the loadClass helper that the engine groups use to load
 * resource icons.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$BranchCheckNode;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;

public class SelectSearchEnginesTreeTableModel extends SelectableTreeTableModel {

	private static final String rootValue = decryptString(decryptChars(""));

	private static final String columnNames[]= new String[] {
		decryptString(decryptChars("")), decryptString(decryptChars(""))
	};

	static Class firstColumnClass;
	static Class secondColumnClass;

	/**
	 * Each entry reuses the cached Class if set; otherwise it loads the class by name and caches
	 * it.
	 */
	private static final Class columnClasses[] = new Class[] {
			SelectSearchEnginesTreeTableModel.firstColumnClass == null ? (SelectSearchEnginesTreeTableModel.firstColumnClass = loadClass(decryptString(decryptChars("")))) : SelectSearchEnginesTreeTableModel.firstColumnClass, SelectSearchEnginesTreeTableModel.secondColumnClass == null ? (SelectSearchEnginesTreeTableModel.secondColumnClass = loadClass(decryptString(decryptChars("")))) : SelectSearchEnginesTreeTableModel.secondColumnClass
					};

	/**
	 * Set lazily by the engine group's getIcon through loadClass and shared by every group
	 * afterwards.
	 */
	static Class countryClass;

	public SelectSearchEnginesTreeTableModel(
			Object root) {
		super(root);
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int columnIndex) {
		// An index outside 0..1 throws ArrayIndexOutOfBoundsException from the array access.
		return columnNames[columnIndex];
	}

	public Class getColumnClass(int column) {
		return columnClasses[column];
	}

	public Object getValueAt(Object node, int column) {
		if (node instanceof SelectSearchEnginesTreeTableModel$SEngineNode) {
			SelectSearchEnginesTreeTableModel$SEngineNode enode = (SelectSearchEnginesTreeTableModel$SEngineNode) node;
			switch (column) {
				case 0 : {
					return enode.toString();
				}
				case 1 : {
					// The language comes through the leaf's static accessor because its getter is
					// private.
					return SelectSearchEnginesTreeTableModel$SEngineNode.languageOf( enode );
				}
			}
		} else {
			switch (column) {
				case 0 : {
					return rootValue;
				}
				case 1 : {
					return null;
				}
			}
		}
		// A column index other than 0 or 1 falls through both switches and ends here.
		throw new IllegalArgumentException();
	}

	public int getChildCount(Object node) {
		// Only branch nodes have children; engine leaves and any other object report 0.
		if (node instanceof SelectableTreeTableModel$BranchCheckNode) {
			return ((SelectableTreeTableModel$BranchCheckNode) node).size();
		}
		return 0;
	}

	public Object getChild(Object parent, int index) {
		// A bare engine type has no children; anything else is cast to a branch node and indexed
		// into its list.
		if (parent instanceof SearchEngineType) {
	        return null;
	    }
		SelectableTreeTableModel$BranchCheckNode branchCheckNode = (SelectableTreeTableModel$BranchCheckNode) parent;
		return branchCheckNode.get(index);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError that keeps
			// the cause, so static initialisers and getIcon can call this without a try block.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// First step of decoding an obfuscated string constant: a single character is masked on its own.
	private static char[] decryptChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x37;
		}
		return chars;
	}

	// Second step of decoding an obfuscated string constant: XOR with a 5-byte repeating key.
	private static String decryptString(char[] chars) {
		int i = 0;
		do {
			int key;
			switch (i % 5) {
				case 0:
					key = 117;
					break;
				case 1:
					key = 25;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 72;
					break;
				default:
					key = 55;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}
}
