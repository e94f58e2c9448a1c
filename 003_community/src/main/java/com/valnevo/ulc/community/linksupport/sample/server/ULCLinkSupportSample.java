/*
 * Sample application showing a clickable link label and a 100-row, five-column link table, each of
 * which raises an alert when its action fires. start builds both components, wraps each in a
 * titled border pane and stacks them in a one-column box pane. That pane goes into the root pane
 * returned by createRootPane, which a subclass can override to replace the frame with another
 * container. Three nested renderers give the table alternating row colours and a bold header, and
 * column 0 is drawn as links.
 */
package com.valnevo.ulc.community.linksupport.sample.server;

import com.valnevo.ulc.community.linksupport.application.ULCLinkLabel;
import com.valnevo.ulc.community.linksupport.application.ULCLinkTable;
import com.ulcjava.base.application.AbstractApplication;
import com.ulcjava.base.application.BorderFactory;
import com.ulcjava.base.application.IRendererComponent;
import com.ulcjava.base.application.ULCAlert;
import com.ulcjava.base.application.ULCBorderLayoutPane;
import com.ulcjava.base.application.ULCBoxPane;
import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.ULCLabel;
import com.ulcjava.base.application.ULCRootPane;
import com.ulcjava.base.application.ULCTable;
import com.ulcjava.base.application.event.ActionEvent;
import com.ulcjava.base.application.event.IActionListener;
import com.ulcjava.base.application.table.AbstractTableModel;
import com.ulcjava.base.application.table.DefaultTableHeaderCellRenderer;
import com.ulcjava.base.application.table.ITableCellRenderer;
import com.ulcjava.base.application.util.Color;
import com.ulcjava.base.application.util.Font;
import com.ulcjava.base.application.util.ULCIcon;

public class ULCLinkSupportSample extends AbstractApplication {

    public void start() {
        ULCLinkLabel label = new ULCLinkLabel("Label");
        label.addActionListener(new IActionListener() {
            public void actionPerformed(ActionEvent event) {
                ULCAlert alert = new ULCAlert("Action", "Label clicked.", "OK");
                // information message
                alert.setMessageType(1);
                alert.show();
            }
        });

        final ULCLinkTable linkTable = new ULCLinkTable(new SampleTableModel());
        // Row selection and the grid are switched off, and rows are made two pixels taller than
        // the table's default height.
        linkTable.setRowSelectionAllowed(false);
        linkTable.setShowGrid(false);
        linkTable.setRowHeight(linkTable.getRowHeight() + 2);
        // The zebra renderer is registered for Object, so it covers every column that has no
        // renderer of its own.
        linkTable.setDefaultRenderer(Object.class, new ZebraCellRenderer());
        linkTable.getTableHeader().setDefaultRenderer(new HeaderCellRenderer());
        // This is set after the default renderer, so column 0 uses LinkCellRenderer while all
        // other columns keep the zebra striping.
        linkTable.getColumnModel().getColumn(0).setCellRenderer(new LinkCellRenderer());
        linkTable.addActionListener(new IActionListener() {
            public void actionPerformed(ActionEvent event) {
                String message = "Table row " + linkTable.getSelectedRow() + " clicked.";
                ULCAlert alert = new ULCAlert("Action", message, "OK");
                // information message
                alert.setMessageType(1);
                alert.show();
            }
        });

        // One column with as many rows as needed; the label section expands horizontally but stays
        // centred, while the table section expands both ways to take the remaining space.
        ULCBoxPane pane = new ULCBoxPane(1, 0);
        pane.add(ULCBoxPane.BOX_EXPAND_CENTER, createBorder("Label", label));
        pane.add(ULCBoxPane.BOX_EXPAND_EXPAND, createBorder("Table", linkTable));

        // createRootPane is overridable, so this same start code can fill either the frame or
        // another root pane supplied by a subclass.
        ULCRootPane rootPane = createRootPane();
        rootPane.add(pane);
        rootPane.setVisible(true);
    }

    /**
     * Wraps one component in a border layout pane carrying a titled border, which gives each
     * section of the window its heading.
     */
    private static ULCBorderLayoutPane createBorder(String title, ULCComponent component) {
        ULCBorderLayoutPane pane = new ULCBorderLayoutPane();
        pane.setBorder(BorderFactory.createTitledBorder(title));
        pane.add(component);
        return pane;
    }

    protected ULCRootPane createRootPane() {
        ULCFrame frame = new ULCFrame("ULCLinkTable Sample");
        // getResource is called on getClass(), so application.png is resolved relative to the
        // package of the runtime class, including subclasses.
        frame.setIconImage(new ULCIcon(getClass().getResource("application.png")));
        // terminate the application when the frame is closed
        frame.setDefaultCloseOperation(3);
        return frame;
    }

    /**
     * Header renderer whose background matches the odd-row colour used by the body renderers.
     */
    private static class HeaderCellRenderer extends DefaultTableHeaderCellRenderer {
        public HeaderCellRenderer() {
            setBackground(new Color(189, 206, 222));
            // add the bold style to the current font
            setFont(new Font(getFont().getName(), getFont().getStyle() | 1, getFont().getSize()));
        }
    }

    /**
     * Renders cells as link labels in a fixed dark blue; it returns itself for every cell, so one
     * instance is reconfigured on each call.
     */
    private static class LinkCellRenderer extends ULCLinkLabel implements ITableCellRenderer {

        private Color fForeground = new Color(0, 49, 156);
        private Color fEvenBackground = new Color(222, 231, 239);
        private Color fOddBackground = new Color(189, 206, 222);

        public IRendererComponent getTableCellRendererComponent(ULCTable table, Object value, boolean isSelected,
                boolean hasFocus, int row) {
            setForeground(fForeground);
            // Even rows get the lighter colour: row 0 gives (222, 231, 239), row 1 gives (189,
            // 206, 222), row 2 the lighter colour again, and so on.
            setBackground(row % 2 == 0 ? fEvenBackground : fOddBackground);
            setFont(table.getFont());
            return this;
        }
    }

    /**
     * Same zebra striping as LinkCellRenderer but keeps the table's own foreground colour instead
     * of the link blue.
     */
    private static class ZebraCellRenderer extends ULCLabel implements ITableCellRenderer {

        private Color fEvenBackground = new Color(222, 231, 239);
        private Color fOddBackground = new Color(189, 206, 222);

        public IRendererComponent getTableCellRendererComponent(ULCTable table, Object value, boolean isSelected,
                boolean hasFocus, int row) {
            setForeground(table.getForeground());
            setBackground(row % 2 == 0 ? fEvenBackground : fOddBackground);
            setFont(table.getFont());
            return this;
        }
    }

    /**
     * Read-only model of 100 rows by 5 columns whose values are computed on request rather than
     * stored.
     */
    private static class SampleTableModel extends AbstractTableModel {

        public Object getValueAt(int row, int column) {
            // Each cell shows its own coordinates; for example, row 7, column 2 gives "7:2".
            return row + ":" + column;
        }

        public int getColumnCount() {
            return 5;
        }

        public int getRowCount() {
            return 100;
        }
    }
}
