package com.valnevo.ulc.community.datechooser.application;

import java.io.Serializable;
import java.util.EventListener;

/**
 * Told when the user chooses a date in a {@link ULCDateChooser}.
 */
public interface IDateSelectedListener extends EventListener, Serializable {

    /**
     * Called for each clicked day; the date is that day's midnight on the client.
     */
    void dateChosen(DateSelectedEvent event);
}
