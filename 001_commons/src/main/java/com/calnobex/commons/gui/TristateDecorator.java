/*
 * Wraps a button model and stores three states in its flags. Not selected is unselected; selected
 * is selected only; DONT_CARE is selected, armed and pressed together. setState writes these flags
 * straight to the wrapped model and getState reads them back. advanceState asks the check box
 * which state comes next. Most other calls pass straight through to the wrapped model.
 */
package com.calnobex.commons.gui;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.event.ChangeListener;

/**
 * The model of a TristateCheckBox: DONT_CARE is shown as selected and armed.
 */
class TristateDecorator implements ButtonModel {

	/**
	 * The wrapped model holds the real flags, and every query below reads from it.
	 */
	private final TristateCheckBox checkBox;
	private final ButtonModel other;

	/** The third argument is unused (callers pass null). */
	TristateDecorator(TristateCheckBox checkBox, ButtonModel other, Object unused) {
		this.checkBox = checkBox;
		this.other = other;
	}

	/**
	 * Writes go to the wrapped model, not through this one, because this model's setArmed and
	 * setPressed ignore their calls. For example, DONT_CARE sets armed, pressed and selected all
	 * to true.
	 */
	static void setState(TristateDecorator model, State state) {
		model.other.setArmed(state == StateCheckBox.DONT_CARE);
		model.other.setPressed(state == StateCheckBox.DONT_CARE);
		model.other.setSelected(state != StateCheckBox.NOT_SELECTED);
	}

	/**
	 * Armed is checked only after selected. Selected and armed reads as DONT_CARE, selected alone
	 * as SELECTED, and any unselected model as NOT_SELECTED whatever its armed flag.
	 */
	static State getState(TristateDecorator model) {
		if (!model.isSelected()) {
			return StateCheckBox.NOT_SELECTED;
		}
		return model.isArmed() ? StateCheckBox.DONT_CARE : StateCheckBox.SELECTED;
	}

	/**
	 * The check box decides the order of states. This method only reads the current state and
	 * stores the one it returns.
	 */
	static void advanceState(TristateDecorator model) {
		setState(model, model.checkBox.getNextState(getState(model)));
	}

	/** Arming is the DONT_CARE state, so the UI may not change it. */
	public void setArmed(boolean b) {
	}

	/** Pressing is the DONT_CARE state, so the UI may not change it. */
	public void setPressed(boolean b) {
	}

	/**
	 * Disabling also makes the box unfocusable, besides disabling the wrapped model.
	 */
	public void setEnabled(boolean b) {
		checkBox.setFocusable(b);
		other.setEnabled(b);
	}

	public boolean isArmed() {
		return other.isArmed();
	}

	public boolean isSelected() {
		return other.isSelected();
	}

	public boolean isEnabled() {
		return other.isEnabled();
	}

	public boolean isPressed() {
		return other.isPressed();
	}

	public boolean isRollover() {
		return other.isRollover();
	}

	public void setSelected(boolean b) {
		other.setSelected(b);
	}

	public void setRollover(boolean b) {
		other.setRollover(b);
	}

	public void setMnemonic(int key) {
		other.setMnemonic(key);
	}

	public int getMnemonic() {
		return other.getMnemonic();
	}

	public void setActionCommand(String s) {
		other.setActionCommand(s);
	}

	public String getActionCommand() {
		return other.getActionCommand();
	}

	public void setGroup(ButtonGroup group) {
		other.setGroup(group);
	}

	public void addActionListener(ActionListener l) {
		other.addActionListener(l);
	}

	public void removeActionListener(ActionListener l) {
		other.removeActionListener(l);
	}

	public void addItemListener(ItemListener l) {
		other.addItemListener(l);
	}

	public void removeItemListener(ItemListener l) {
		other.removeItemListener(l);
	}

	public void addChangeListener(ChangeListener l) {
		other.addChangeListener(l);
	}

	public void removeChangeListener(ChangeListener l) {
		other.removeChangeListener(l);
	}

	public Object[] getSelectedObjects() {
		return other.getSelectedObjects();
	}
}
