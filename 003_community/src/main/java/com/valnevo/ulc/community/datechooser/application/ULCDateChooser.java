/*
 * Server half of the date chooser: the three dates live in fields, each setter sends a change to
 * the client through setStateUI, and uploadStateUI sends them all once the client half exists. The
 * dispatcher takes the selected date the client reports and builds the DateSelectedEvent handed to
 * the date-selected listeners.
 */
package com.valnevo.ulc.community.datechooser.application;

import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.server.IDispatcher;

import java.util.Date;

/**
 * Server half of a month calendar. The user can choose a day between the from and the to date
 * (either may be null for no limit); the chosen date becomes the selected date and goes to the
 * date-selected listeners.
 */
@SuppressWarnings("serial")
public class ULCDateChooser extends ULCComponent {

    /**
     * Must match the category the client fires in UIDateChooser.chooseDate.
     */
    private static final String DATE_SELECTED_EVENT_CATEGORY = "dateSelected";

    private Date fFromDate;
    private Date fToDate;
    private Date fSelectedDate;

    public void setFromDate(Date fromDate) {
        fFromDate = (Date) setStateUI("fromDate", fFromDate, fromDate);
    }

    public void setToDate(Date toDate) {
        fToDate = (Date) setStateUI("toDate", fToDate, toDate);
    }

    public void setSelectedDate(Date selectedDate) {
        fSelectedDate = (Date) setStateUI("selectedDate", fSelectedDate, selectedDate);
    }

    public void addDateSelectedListener(IDateSelectedListener listener) {
        addListener(DATE_SELECTED_EVENT_CATEGORY, listener);
    }

    @Override
    protected String typeString() {
        return "com.valnevo.ulc.community.datechooser.client.UIDateChooser";
    }

    @Override
    protected void uploadStateUI() {
        // Here the superclass state goes first, then the three dates, with null old values so that
        // each is sent.
        super.uploadStateUI();
        setStateUI("fromDate", null, fFromDate);
        setStateUI("toDate", null, fToDate);
        setStateUI("selectedDate", null, fSelectedDate);
    }

    @Override
    protected IDispatcher createDispatcher() {
        return new ULCDateChooserDispatcher(this);
    }

    public static class ULCDateChooserDispatcher extends ULCComponentDispatcher {
        private final ULCDateChooser fDateChooser;

        public ULCDateChooserDispatcher(ULCDateChooser dateChooser) {
            super(dateChooser);
            fDateChooser = dateChooser;
        }

        /**
         * Writes the field directly rather than through setSelectedDate, so the date the client
         * reported is not sent back to it.
         */
        public void updateSelectedDate(Date selectedDate) {
            fDateChooser.fSelectedDate = selectedDate;
        }

        public DateSelectedEvent createDateSelectedEvent(Date date) {
            return new DateSelectedEvent(fDateChooser, date);
        }
    }
}
