/*
 * A two-column tree-table model for the factor tree. The column names, root label and column
 * classes are static constants built once when the class loads; column classes are resolved
 * through loadClass and cached in the package-visible static fields. Factor leaves fill both
 * columns with their name, and every other node shows the root label in column 0 and nothing in
 * column 1. Children come from the branch nodes' own lists, so leaves report none.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$BranchCheckNode;
import com.calnobex.commons.io.searchengine.data.SearchEngineFactorType;

public class SelectSearchEngineFactorTreeTableModel extends SelectableTreeTableModel {

	private static final String rootValue = decryptString(decryptChars(""));

	/**
	 * getColumnCount is this array's length, so there are two columns.
	 */
	private static final String columnNames[]= new String[] {
		decryptString(decryptChars("")), decryptString(decryptChars(""))
	};

	static Class firstColumnClass;
	static Class secondColumnClass;

	/**
	 * Each entry reuses the cached static Class if one is set; otherwise it loads the class by
	 * name and stores it. A class that cannot be found surfaces as NoClassDefFoundError during
	 * class initialisation.
	 */
	private static final Class columnClasses[] = new Class[] {
			SelectSearchEngineFactorTreeTableModel.firstColumnClass == null ? (SelectSearchEngineFactorTreeTableModel.firstColumnClass = loadClass(decryptString(decryptChars("")))) : SelectSearchEngineFactorTreeTableModel.firstColumnClass, SelectSearchEngineFactorTreeTableModel.secondColumnClass == null ? (SelectSearchEngineFactorTreeTableModel.secondColumnClass = loadClass(decryptString(decryptChars("")))) : SelectSearchEngineFactorTreeTableModel.secondColumnClass
					};

	public SelectSearchEngineFactorTreeTableModel(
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
		// A column index other than 0 or 1 falls through both switches and reaches the
		// IllegalArgumentException at the end.
		if (node instanceof SelectSearchEngineFactorTreeTableModel$SEngineFactorNode) {
			SelectSearchEngineFactorTreeTableModel$SEngineFactorNode enode = (SelectSearchEngineFactorTreeTableModel$SEngineFactorNode) node;
			switch (column) {
				case 0 : {
					return enode.toString();
				}
				case 1 : {
					return enode.getDescription();
				}
			}
		} else {
			// Every node that is not a factor leaf, group nodes included, gets the same rootValue
			// in column 0 rather than its own label.
			switch (column) {
				case 0 : {
					return rootValue;
				}
				case 1 : {
					return null;
				}
			}
		}
		throw new IllegalArgumentException();
	}

	public int getChildCount(Object node) {
		// Only branch nodes have children; leaves and any other object report 0.
		if (node instanceof SelectableTreeTableModel$BranchCheckNode) {
			return ((SelectableTreeTableModel$BranchCheckNode) node).size();
		}
		return 0;
	}

	public Object getChild(Object parent, int index) {
		// A bare factor type has no children; anything else is cast to a branch node and its child
		// is fetched by list index.
		if (parent instanceof SearchEngineFactorType) {
	        return null;
	    }
		SelectableTreeTableModel$BranchCheckNode branchCheckNode = (SelectableTreeTableModel$BranchCheckNode) parent;
		return branchCheckNode.get(index);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is wrapped in an unchecked NoClassDefFoundError with the
			// cause attached, so the static field initialisers that call this need no
			// checked-exception handling.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// First step of decoding an obfuscated string constant: a single character is masked on its own.
	private static char[] decryptChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x64;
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
					key = 126;
					break;
				case 1:
					key = 124;
					break;
				case 2:
					key = 109;
					break;
				case 3:
					key = 105;
					break;
				default:
					key = 100;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

}
