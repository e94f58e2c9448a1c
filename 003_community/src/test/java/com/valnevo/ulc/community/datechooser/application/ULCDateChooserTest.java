/*
 * Shows a real ULCDateChooser in a frame on the Swing event thread and finds the client's buttons
 * and month label by their text. It clicks them and checks both the events that reach the server
 * listener and what the calendar shows. show builds the chooser and records every event in
 * fEvents; click runs doClick on the event thread; dispose closes the frame after each test.
 */
package com.valnevo.ulc.community.datechooser.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ulcjava.base.application.ULCFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ULCDateChooserTest {
    /**
     * Filled on the event thread by the listener and read by the test afterwards.
     */
    private final List<DateSelectedEvent> fEvents = new ArrayList<DateSelectedEvent>();
    private ULCDateChooser fChooser;
    private JFrame fFrame;

    private static Date date(int year, int month, int day) {
        // Dates made here carry 15:30, so range checks that pass for them rely on comparing whole
        // days.
        return new GregorianCalendar(year, month, day, 15, 30).getTime();
    }

    private void show(final Date from, final Date to) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                fChooser = new ULCDateChooser();
                fChooser.setFromDate(from);
                fChooser.setToDate(to);
                fChooser.addDateSelectedListener(new IDateSelectedListener() {
                    public void dateChosen(DateSelectedEvent event) {
                        fEvents.add(event);
                    }
                });
                ULCFrame frame = new ULCFrame("chooser test");
                frame.add(fChooser);
                frame.setVisible(true);
                for (Frame f : Frame.getFrames()) {
                    if ("chooser test".equals(f.getTitle()) && f.isShowing()) {
                        fFrame = (JFrame) f;
                    }
                }
            }
        });
    }

    @After
    public void dispose() {
        // Every test calls show first, so fFrame is set when this runs.
        fFrame.dispose();
    }

    private AbstractButton button(String text) {
        return find(fFrame.getContentPane(), text);
    }

    /**
     * Depth-first search where the first button in component order with exactly this text wins, so
     * "1" never matches "10".
     */
    private static AbstractButton find(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container && find((Container) c, text) != null) {
                return find((Container) c, text);
            }
        }
        return null;
    }

    private String monthShown() {
        // The month label is the second child of the header that holds the previous-month button.
        JLabel label = (JLabel) ((Container) button("<").getParent()).getComponent(1);
        return label.getText();
    }

    private static String month(Date date) {
        return new SimpleDateFormat("MMMM yyyy").format(date);
    }

    private void click(final String text) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // invokeAndWait lets the click and its handlers finish before the test asserts.
                button(text).doClick();
            }
        });
    }

    @Test
    public void chosenDateReachesListenerAndDateString() throws Exception {
        show(date(2030, Calendar.MARCH, 10), date(2030, Calendar.APRIL, 20));
        click("15");
        assertEquals(1, fEvents.size());
        // The chosen date is midnight of the 15th, as the day cells are built from the first of
        // the month at 00:00, not 15:30.
        Date chosen = new GregorianCalendar(2030, Calendar.MARCH, 15).getTime();
        assertEquals(chosen, fEvents.get(0).getDate());
        assertEquals(DateFormat.getDateInstance().format(chosen), fEvents.get(0).getDateAsString());
        // Choosing redraws the month, so this finds the new button for the 15th.
        assertTrue(button("15").isSelected());
    }

    @Test
    public void datesAndMonthsOutsideTheRangeCannotBeChosen() throws Exception {
        show(date(2030, Calendar.MARCH, 10), date(2030, Calendar.APRIL, 20));
        // today lies before the range, so its first month is shown
        assertEquals(month(date(2030, Calendar.MARCH, 1)), monthShown());
        // March holds the from date, so there is no earlier month to go to.
        assertFalse(button("<").isEnabled());
        assertTrue(button("10").isEnabled());
        // The 9th lies before the from date and its button is disabled, so the click fires no
        // action.
        click("9");
        click(">");
        assertEquals(month(date(2030, Calendar.APRIL, 1)), monthShown());
        // April holds the to date, so next is disabled.
        assertFalse(button(">").isEnabled());
        assertTrue(button("20").isEnabled());
        click("21");
        assertTrue(fEvents.isEmpty());
    }

    @Test
    public void selectedDateFromServerShowsItsMonth() throws Exception {
        // With no limits, both month buttons stay enabled whatever month is shown.
        show(null, null);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A server-side set reaches the client through setStateUI, which redraws the
                // calendar at that date's month.
                fChooser.setSelectedDate(date(1999, Calendar.JULY, 4));
            }
        });
        assertEquals(month(date(1999, Calendar.JULY, 1)), monthShown());
        assertTrue(button("4").isSelected());
        assertTrue(button("<").isEnabled() && button(">").isEnabled());
    }
}
