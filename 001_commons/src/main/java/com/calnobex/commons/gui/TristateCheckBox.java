/*
 * Check box that cycles through three states by mouse and by a key-bound action, with the state
 * held in a TristateDecorator wrapped around the superclass's button model. The mouse adapter and
 * the action reach the decorator and fireActionPerformed through the static package helpers.
 */
package com.calnobex.commons.gui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ActionMapUIResource;

/** 
 * 
 * Check box with NOT_SELECTED, SELECTED and DONT_CARE states.
 * 
 * 
 */
public class TristateCheckBox extends StateCheckBox {

    private final TristateDecorator tristateModel;

    public TristateCheckBox(String text, Icon icon, State initial) {
        super(text, icon);
        
        // super is needed because this class's own addMouseListener discards listeners, so this
        // adapter is the only mouse handler added.
        super.addMouseListener(new TristateCheckBoxMouseAdapter(this));
        
        ActionMap map = new ActionMapUIResource();
        map.put(strings[1], new TristateCheckBoxAction(this));
        // ActionMap.put with a null action removes that key from this map.
        map.put(strings[0], null);
        SwingUtilities.replaceUIActionMap(this, map);

        // Wraps the model the superclass created; setState only works once tristateModel is
        // assigned, so it must come after these two lines.
        tristateModel = new TristateDecorator(this, getModel(), null); 
        setModel(tristateModel);
        
        setState(initial);
    }

    public TristateCheckBox(String text, State initial) {
        this(text, null, initial);
    }

    /** Creates a check box with text in the DONT_CARE state. */
    public TristateCheckBox(String text) {
        this(text, DONT_CARE);
    }

    /** Creates a check box with no text in the DONT_CARE state. */
    public TristateCheckBox() {
        this(null);
    }

    /**
     * Overridden for enforcing the tri-state model. DO NOT USE THIS METHOD!
     */
    public void addMouseListener(MouseListener ml) { }


    public void setState(State state) {
        TristateDecorator.setState(tristateModel, state);
    }

    public State getNextState(State current) {
        return sGetNextState(current);
    }

    /**
     * NOT_SELECTED goes to SELECTED, then DONT_CARE, then back to NOT_SELECTED; any other value,
     * null included, throws IllegalArgumentException.
     */
    public static State sGetNextState(State current) {
        if (current == NOT_SELECTED) {
            return SELECTED;
        }
        if (current == SELECTED) {
            return DONT_CARE;
        }
        if (current == DONT_CARE) {
            return NOT_SELECTED;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns the current state of the model.
     */
    public State getState() {
        return TristateDecorator.getState(tristateModel);
    }

    /**
     * Boolean selection goes through the tri-state model; false gives NOT_SELECTED, never
     * DONT_CARE.
     */
    public void setSelected(boolean b) {
        if (b) {
            setState(SELECTED);
        } else {
            setState(NOT_SELECTED);
        }
    }
    
    static TristateDecorator getTristateModel(TristateCheckBox checkBox) {
        return checkBox.tristateModel;
    }

    static void fireActionPerformedFor(TristateCheckBox checkBox, ActionEvent event) {
        checkBox.fireActionPerformed(event);
    }

    /**
     * Action map keys: index 1 gets the tri-state action, index 0 is removed.
     */
    private static final String strings[];
    static {
        String s1 = "".intern();
        String s2 = "".intern();
        strings = (new String[] {
            s1, s2
        });
    }
}
