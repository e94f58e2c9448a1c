package com.valnevo.ulc.community.datechooser.application;

import java.text.DateFormat;
import java.util.Date;
import java.util.EventObject;

/**
 * The date that the user chose in a {@link ULCDateChooser}.
 */
@SuppressWarnings("serial")
public class DateSelectedEvent extends EventObject {

    private final Date fDate;

    public DateSelectedEvent(ULCDateChooser source, Date date) {
        super(source);
        // The date is kept as given, not copied.
        fDate = date;
    }

    public Date getDate() {
        return fDate;
    }

    /**
     * The date in the default date format of the server's locale.
     */
    public String getDateAsString() {
        // Uses the default locale and time zone of the JVM running the server, not the client's.
        return DateFormat.getDateInstance().format(fDate);
    }
}
