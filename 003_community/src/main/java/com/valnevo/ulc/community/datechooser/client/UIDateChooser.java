/*
 * Client-side calendar: a header holds previous and next buttons around a month label, and a
 * seven-column grid holds weekday names and one toggle button per day. Each server setter stores
 * its date and redraws through showDefaultMonth, which picks the month, and updateMonth, which
 * rebuilds the grid. The month buttons move fMonth and redraw too. Dates are compared by dayKey,
 * so the time of day never matters.
 */
package com.valnevo.ulc.community.datechooser.client;

import com.ulcjava.base.client.UIComponent;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Client half of the date chooser: a month calendar with buttons to the previous and next month.
 * Only the days and months between the from and the to date can be chosen or shown; a chosen day
 * goes back to the server as the selected date and as a date-selected event.
 */
public class UIDateChooser extends UIComponent {
    /**
     * A null from or to date means no limit on that side.
     */
    private Date fFromDate;
    private Date fToDate;
    private Date fSelectedDate;
    /** Midnight of the first day of the month shown. */
    private Calendar fMonth;
    private JButton fPreviousButton;
    private JButton fNextButton;
    private JLabel fMonthLabel;
    private JPanel fDaysPanel;

    @Override
    protected Object createBasicObject(Object[] arguments) {
        fPreviousButton = new JButton("<");
        fPreviousButton.addActionListener(new MonthAction(-1));
        fNextButton = new JButton(">");
        fNextButton.addActionListener(new MonthAction(1));
        fMonthLabel = new JLabel("", SwingConstants.CENTER);
        JPanel header = new JPanel(new BorderLayout());
        header.add(fPreviousButton, BorderLayout.WEST);
        header.add(fMonthLabel, BorderLayout.CENTER);
        header.add(fNextButton, BorderLayout.EAST);
        fDaysPanel = new JPanel(new GridLayout(0, 7));
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(header, BorderLayout.NORTH);
        panel.add(fDaysPanel, BorderLayout.CENTER);
        // Drawing the month needs the label and the days panel, so it comes only after both exist.
        showDefaultMonth();
        return panel;
    }

    public void setFromDate(Date fromDate) {
        fFromDate = fromDate;
        // Any change of range or selection jumps back to the default month, dropping the month the
        // user browsed to.
        showDefaultMonth();
    }

    public void setToDate(Date toDate) {
        fToDate = toDate;
        showDefaultMonth();
    }

    public void setSelectedDate(Date selectedDate) {
        fSelectedDate = selectedDate;
        showDefaultMonth();
    }

    /**
     * Shows the month of the selected date, else of today, moved into the range.
     */
    private void showDefaultMonth() {
        Date shown = fSelectedDate;
        if (shown == null) {
            shown = new Date();
            // Only today is moved into the range; a selected date outside it is shown as it is.
            if (fFromDate != null && dayKey(shown) < dayKey(fFromDate)) {
                shown = fFromDate;
            } else if (fToDate != null && dayKey(shown) > dayKey(fToDate)) {
                shown = fToDate;
            }
        }
        fMonth = Calendar.getInstance();
        fMonth.setTime(shown);
        // Day 1 at 00:00:00 with milliseconds 0 makes the day-by-day walk below start at the
        // month's first day.
        fMonth.set(fMonth.get(Calendar.YEAR), fMonth.get(Calendar.MONTH), 1, 0, 0, 0);
        fMonth.set(Calendar.MILLISECOND, 0);
        updateMonth();
    }

    private void updateMonth() {
        fMonthLabel.setText(new SimpleDateFormat("MMMM yyyy").format(fMonth.getTime()));
        // Day keys divided by 100 compare months.
        fPreviousButton.setEnabled(fFromDate == null || dayKey(fMonth.getTime()) / 100 > dayKey(fFromDate) / 100);
        // With keys divided by 100, March 2030 gives 203002 and April 203003, so next is disabled
        // while April is shown and the to date lies in April.
        fNextButton.setEnabled(fToDate == null || dayKey(fMonth.getTime()) / 100 < dayKey(fToDate) / 100);

        fDaysPanel.removeAll();
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        int firstDayOfWeek = fMonth.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            // Short weekday names are indexed 1 (Sunday) to 7; with Monday (2) first, i = 6 gives
            // (2 - 1 + 6) % 7 + 1 = 1, so Sunday comes last.
            fDaysPanel.add(new JLabel(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1], SwingConstants.CENTER));
        }
        // Blank cells before day 1: a month starting on Wednesday (4) with weeks starting Monday
        // (2) gives (4 - 2 + 7) % 7 = 2 blanks.
        int blanks = (fMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        for (int i = 0; i < blanks; i++) {
            fDaysPanel.add(new JLabel());
        }
        // A clone, so adding days leaves fMonth alone; the loop stops at the first day of the next
        // month.
        Calendar day = (Calendar) fMonth.clone();
        while (day.get(Calendar.MONTH) == fMonth.get(Calendar.MONTH)) {
            // A final copy per button, as each listener must keep the date of its own day.
            final Date date = day.getTime();
            JToggleButton button = new JToggleButton(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            button.setMargin(new java.awt.Insets(1, 1, 1, 1));
            button.setEnabled(isInRange(date));
            // Compared by day key, so the selection matches whatever time of day the date holds.
            button.setSelected(fSelectedDate != null && dayKey(fSelectedDate) == dayKey(date));
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    chooseDate(date);
                }
            });
            fDaysPanel.add(button);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Six weeks in every month keep the size of the calendar.
        while (fDaysPanel.getComponentCount() < 7 + 6 * 7) {
            fDaysPanel.add(new JLabel());
        }
        fDaysPanel.revalidate();
        fDaysPanel.repaint();
    }

    private boolean isInRange(Date date) {
        return (fFromDate == null || dayKey(date) >= dayKey(fFromDate))
                && (fToDate == null || dayKey(date) <= dayKey(fToDate));
    }

    private void chooseDate(Date date) {
        // The new selection is drawn first, then the date goes to the server's selected date and,
        // as a dateChosen event, to its listeners.
        fSelectedDate = date;
        updateMonth();
        updateStateULC("selectedDate", date);
        fireEventULC("dateSelected", "dateChosen", new Object[] { date });
    }

    /**
     * The day as one number, months counted from 0: 12 November 2026 gives 20261012.
     */
    private static int dayKey(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private class MonthAction implements ActionListener {
        private final int fDelta;

        MonthAction(int delta) {
            fDelta = delta;
        }

        public void actionPerformed(ActionEvent event) {
            // Calendar.add rolls the year over, so December plus one gives January of the next
            // year, and day 1 exists in every month.
            fMonth.add(Calendar.MONTH, fDelta);
            updateMonth();
        }
    }
}
