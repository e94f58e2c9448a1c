package com.calnobex.commons.gui;

import com.calnobex.commons.util.UiUtil;
import com.calnobex.commons.util.UndoRedoHandler;

import javax.swing.JPopupMenu;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * The cut, copy and paste popup menu of a text component; also gives it undo and redo keys.
 */
public class TextComponentPopupMenu extends JPopupMenu {

	private final UndoRedoHandler undoRedoHandler = new UndoRedoHandler();

	/** The second argument is unused (callers pass null). */
	public TextComponentPopupMenu(JTextComponent component, Object unused) {
		// Undo and redo are installed on the component itself.
		UiUtil.addUndoRedoHandler(component, undoRedoHandler);
		// These editor kit actions act on the text component that has the focus.
		add(new DefaultEditorKit.CutAction());
		add(new DefaultEditorKit.CopyAction());
		add(new DefaultEditorKit.PasteAction());
		// The adapter opens this menu on the component's popup clicks.
		component.addMouseListener(new TextComponentPopupMenuMouseAdapter(this, component));
	}

	public UndoRedoHandler getUndoRedoHandler() {
		return undoRedoHandler;
	}
}
