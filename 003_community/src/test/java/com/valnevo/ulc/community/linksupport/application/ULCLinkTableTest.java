/*
 * Shows a link label and a two-column table in one ULC frame, fakes mouse clicks on the Swing
 * components behind them, and checks which action events reach a shared server-side listener. show
 * builds everything on the event thread and keeps the resulting JFrame. Each test finds a Swing
 * widget under that frame, clicks it and inspects fSources. dispose closes the frame after every
 * test. The listener logs the source, and for table events also the selected row, so the size of
 * the log tells label events (one entry) from table events (two entries).
 */
package com.valnevo.ulc.community.linksupport.application;

import static org.junit.Assert.assertEquals;

import com.ulcjava.base.application.IRendererComponent;
import com.ulcjava.base.application.ULCBoxPane;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.ULCTable;
import com.ulcjava.base.application.event.ActionEvent;
import com.ulcjava.base.application.event.IActionListener;
import com.ulcjava.base.application.table.AbstractTableModel;
import com.ulcjava.base.application.table.ITableCellRenderer;
import com.valnevo.ulc.community.linksupport.shared.LinkUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ULCLinkTableTest {
    /**
     * Filled by the shared listener in event order: the source, then the table's selected row when
     * the source is the table.
     */
    private final List<Object> fSources = new ArrayList<Object>();
    private ULCLinkTable fTable;
    private ULCLinkLabel fLabel;
    /**
     * The Swing frame behind the ULC frame; every widget lookup starts from its content pane, and
     * dispose closes it.
     */
    private JFrame fFrame;

    @Before
    public void show() throws Exception {
        // Runs on the event thread and is waited for, so the Swing frame exists before any test
        // method starts.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                IActionListener listener = new IActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        fSources.add(event.getSource());
                        // Logging the selected row lets the cell test check that a link click
                        // selects the clicked row: a click on row 2 yields [fTable, 2].
                        if (event.getSource() == fTable) {
                            fSources.add(fTable.getSelectedRow());
                        }
                    }
                };
                fLabel = new ULCLinkLabel("Go");
                fLabel.addActionListener(listener);
                // Three rows and two columns whose cell text is "row:column", for example "2:1".
                fTable = new ULCLinkTable(new AbstractTableModel() {
                    public Object getValueAt(int row, int column) {
                        return row + ":" + column;
                    }

                    public int getColumnCount() {
                        return 2;
                    }

                    public int getRowCount() {
                        return 3;
                    }
                });
                // Only column 1 shows links, so column 0 serves as the cell that must fire
                // nothing.
                fTable.getColumnModel().getColumn(1).setCellRenderer(new LinkRenderer());
                fTable.addActionListener(listener);
                ULCBoxPane pane = new ULCBoxPane(1, 0);
                pane.add(ULCBoxPane.BOX_EXPAND_CENTER, fLabel);
                pane.add(ULCBoxPane.BOX_EXPAND_EXPAND, fTable);
                ULCFrame frame = new ULCFrame("link test");
                frame.add(pane);
                frame.setVisible(true);
                // The Swing frame is found by its title; the isShowing check passes over frames of
                // the same title that are no longer shown.
                for (Frame f : Frame.getFrames()) {
                    if ("link test".equals(f.getTitle()) && f.isShowing()) {
                        fFrame = (JFrame) f;
                    }
                }
            }
        });
    }

    /**
     * Returns itself for every value, row and state, so each cell of its column is drawn by this
     * one link label.
     */
    private static class LinkRenderer extends ULCLinkLabel implements ITableCellRenderer {
        public IRendererComponent getTableCellRendererComponent(ULCTable table, Object value, boolean isSelected,
                boolean hasFocus, int row) {
            return this;
        }
    }

    @After
    public void dispose() {
        fFrame.dispose();
    }

    /**
     * Depth-first search that checks each child before descending into it and returns the first
     * component of the given type, or null when there is none.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sends press, release and click with button 1 at (x, y), in component coordinates, on the
     * event thread and waits for them, so the listeners have run before the caller asserts.
     */
    private static void click(final Component component, final int x, final int y) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                    component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(),
                            InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
                }
            }
        });
    }

    private void clickCell(int row, int column) throws Exception {
        JTable table = find(fFrame.getContentPane(), JTable.class);
        // The cell rectangle excludes the intercell spacing; clicking two pixels in from its
        // top-left corner keeps the point inside the cell.
        Rectangle cell = table.getCellRect(row, column, false);
        click(table, cell.x + 2, cell.y + 2);
    }

    @Test
    public void clickOnLinkLabelFiresActionListener() throws Exception {
        // Expects the first JLabel found to be the link label, showing the HTML form of its text.
        JLabel label = find(fFrame.getContentPane(), JLabel.class);
        assertEquals(LinkUtilities.convertToHtml("Go"), label.getText());
        click(label, 2, 2);
        assertEquals(1, fSources.size());
        assertEquals(fLabel, fSources.get(0));
    }

    @Test
    public void clickOnLinkCellFiresActionListenerWithItsRow() throws Exception {
        // Row 2, column 1 is a link cell, so the log must read the table and then row 2.
        clickCell(2, 1);
        assertEquals(2, fSources.size());
        assertEquals(fTable, fSources.get(0));
        assertEquals(2, fSources.get(1));
    }

    @Test
    public void clickOnOtherCellFiresNothing() throws Exception {
        // Column 0 keeps the default renderer, so a click there must leave the log empty.
        clickCell(1, 0);
        assertEquals(0, fSources.size());
    }
}
