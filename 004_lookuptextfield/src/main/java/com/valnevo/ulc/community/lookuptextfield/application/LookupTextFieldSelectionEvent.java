package com.valnevo.ulc.community.lookuptextfield.application;

import java.util.EventObject;

/**
 * The value that the user accepted in a {@link ULCLookupTextField}; null when none was chosen.
 */
@SuppressWarnings("serial")
public class LookupTextFieldSelectionEvent extends EventObject {

    private final String fSelectedValue;

    /**
     * The value is stored as given and may be null when none was chosen.
     */
    public LookupTextFieldSelectionEvent(ULCLookupTextField source, String selectedValue) {
        super(source);
        fSelectedValue = selectedValue;
    }

    public String getSelectedValue() {
        return fSelectedValue;
    }
}
