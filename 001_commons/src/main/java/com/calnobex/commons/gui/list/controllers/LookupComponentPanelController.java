/*
 * Base controller for a panel built around a lookup component with Add, Clone, Copy, Paste, Edit,
 * Remove, Move Up and Move Down buttons. createView gets the view from the subclass, then wires
 * the buttons, three hot keys, a selection listener and a double-click listener to small action
 * classes that call back into this controller. Subclasses supply the data operations. The methods
 * that read the selection need the view, so they work only after createView has run.
 */
package com.calnobex.commons.gui.list.controllers;

import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.errorproof.listeners.ErrorProofActionListener;
import com.calnobex.commons.gui.list.views.LookupComponentPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.UiUtil;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import java.awt.event.KeyEvent;

public abstract class LookupComponentPanelController extends PanelController {
	
	/**
	 * Set once in createView; getSelectedValue and setButtonsEnabled depend on it.
	 */
	private LookupComponentPanelView view;
	
	/**
	 * DoubleClickMouseListener reads this field at click time, so a replacement set through
	 * setDoubleClickAction takes effect on the next double click.
	 */
	protected ErrorProofActionListener doubleClickAction = new DefaultDoubleClickListener(this);
	
	/**
	 * Final so this wiring always happens; subclasses customise only
	 * createLookupComponentPanelView, which runs first so every getter below has a view.
	 */
	protected final LocalizedPanel createView() {
		view = createLookupComponentPanelView();			
		
		AddAction addAction		= new AddAction(this);
		view.getAddButonComponent().addActionListener(addAction);
		// One AddAction instance serves both the button and the hot key, so both paths run the
		// same handler.
		UiUtil.addHotKey(view.getComponent(), addAction, KeyStroke.getKeyStroke(155, 0), strings[1], JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		
		view.getCloneButonComponent().addActionListener(new CloneActionListener(this));
		view.getCopyButonComponent().addActionListener(new CopyActionListener(this));
		view.getPasteButonComponent().addActionListener(new PasteActionListener(this));

		view.getLookupComponent().addSelectionListener(new SelectionChangeListener(this));
		view.getComponent().addMouseListener(new DoubleClickMouseListener(this));
		
		EditAction editAction = new EditAction(this);
		UiUtil.addHotKey(view.getComponent(), editAction, KeyStroke.getKeyStroke('\n', 0), strings[2], JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		view.getEditButonComponent().addActionListener(editAction);
		
		RemoveAction removeAction = new RemoveAction(this);
		view.getRemoveButonComponent().addActionListener(removeAction);
		UiUtil.addHotKey(view.getComponent(), removeAction, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), strings[0], JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		
		MoveUpAction moveUpAction = new MoveUpAction(this);
		view.getMoveUpButtonComponent().addActionListener(moveUpAction);
		
		MoveDownAction moveDownAction = new MoveDownAction(this);
		view.getMoveDownButtonComponent().addActionListener(moveDownAction);		
		
		return view;
	}
	
	protected abstract void moveUp();

	protected abstract void moveDown();
	
	protected abstract LookupComponentPanelView createLookupComponentPanelView();
	
	protected abstract void remove();

	protected abstract void add();
	
	/**
	 * Public entry that ignores the request when nothing is selected; the overload below is an
	 * empty hook for subclasses.
	 */
	public void cloneRecord() {
		Object selectedValue = getSelectedValue();
		if (selectedValue != null)
			cloneRecord(selectedValue);						
	}
	
	protected void cloneRecord(Object selectedValue) {
	}
	
	private void copySelectedRecordInternal() {		
		Object selectedValue = getSelectedValue();
		if (selectedValue != null)
			copyRecord(selectedValue);								
	}
	
	protected void copyRecord(Object selectedValue) {
	}
	
	protected void pasteRecord() {		
	}
	
	public void edit() {		
		Object selectedValue = getSelectedValue();
		if (selectedValue != null)
			edit(selectedValue);		
	}
	
	public abstract void edit(Object selectedValue);
	
	public Object getSelectedValue() {
		return view.getLookupComponent().getSelectedValue();	
	}
	
	protected abstract Object getStartValue();

	/**
	 * Remove, Edit and Clone need a selection; Add, Copy and Paste are not touched here, and
	 * subclasses extend this for the move buttons.
	 */
	protected void setButtonsEnabled() {
		Object selectedValue = this.getSelectedValue();
		view.getRemoveButonComponent().setEnabled(selectedValue != null);
		view.getEditButonComponent().setEnabled(selectedValue != null);
		view.getCloneButonComponent().setEnabled(selectedValue != null);
	}	
	
	public final void setDoubleClickAction(ErrorProofActionListener doubleClickAction) {
		this.doubleClickAction = doubleClickAction;
	}

	/**
	 * Static bridges let package classes such as CopyActionListener and DoubleClickMouseListener
	 * reach private members.
	 */
	static void copySelectedRecord(LookupComponentPanelController controller) {
		controller.copySelectedRecordInternal();
	}

	static LookupComponentPanelView getLookupComponentPanelView(LookupComponentPanelController controller) {
		return controller.view;
	}

	/**
	 * Filled once by the static initializer; the elements serve as the names passed with the
	 * Delete, add and Enter hot keys.
	 */
	private static final String[] strings;

	static {
		strings = new String[]{decode(""), decode(""), decode("")};
	}

	// hot key names are stored XOR-obfuscated and decoded at class load
	private static String decode(String encoded) {
		// The key cycles with the character index modulo 5, so characters 0 and 5 share a key, as
		// do 1 and 6; intern() makes equal results share one instance.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 96;
					break;
				case 1:
					key = 77;
					break;
				case 2:
					key = 61;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 69;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
