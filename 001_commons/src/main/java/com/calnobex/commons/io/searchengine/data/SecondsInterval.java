/*
 * Record holding from and to seconds in integer fields, which the constructor sets in that order.
 * Nothing here keeps to at least from; SearchEngineBrakes treats a to below from as equal to from.
 */
package com.calnobex.commons.io.searchengine.data;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.IntegerValueField;

/** A span of seconds from which a delay is drawn. */
public class SecondsInterval extends RecordBean {
    public static final String PROPERTY_FROM = "from";
    public static final String PROPERTY_TO = "to";
    private static final IntegerValueField FROM = new IntegerValueField(PROPERTY_FROM, SecondsInterval.class);
    private static final IntegerValueField TO = new IntegerValueField(PROPERTY_TO, SecondsInterval.class);

    public SecondsInterval(int from, int to) {
        super(null);
        // Both values are set at construction, so each getter finds an Integer to unbox.
        setFrom(from);
        setTo(to);
    }

    public int getFrom() {
        return ((Integer) get(FROM)).intValue();
    }

    public void setFrom(int from) {
        set(FROM, new Integer(from));
    }

    public int getTo() {
        return ((Integer) get(TO)).intValue();
    }

    public void setTo(int to) {
        set(TO, new Integer(to));
    }
}
