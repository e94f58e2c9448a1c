package com.valnevo.ulc.community.lookuptextfield.application;

import java.io.Serializable;
import java.util.EventListener;

/**
 * Told when the user accepts a value in a {@link ULCLookupTextField}.
 */
public interface ILookupTextFieldSelectionListener extends EventListener, Serializable {

    /**
     * Called with the accepted value; the event's value can be null.
     */
    void valueChanged(LookupTextFieldSelectionEvent event);
}
