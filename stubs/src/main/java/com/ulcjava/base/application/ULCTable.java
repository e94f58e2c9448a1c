// Stand-in for the server/client UI framework: server half of a table. It uploads the model's
// values together with the background, foreground and font that the renderers give each cell;
// the client half shows them in a JTable and reports the selected row back.
package com.ulcjava.base.application;

import com.ulcjava.base.application.table.AbstractTableModel;
import com.ulcjava.base.application.table.ITableCellRenderer;
import com.ulcjava.base.server.IDispatcher;

import java.util.HashMap;
import java.util.Map;

public class ULCTable extends ULCComponent {
    private final AbstractTableModel fModel;
    private final Map<Class<?>, ITableCellRenderer> fDefaultRenderers = new HashMap<Class<?>, ITableCellRenderer>();
    private final ULCTableHeader fTableHeader = new ULCTableHeader();
    private final ULCTableColumnModel fColumnModel = new ULCTableColumnModel();
    private boolean fRowSelectionAllowed = true;
    private boolean fShowGrid = true;
    private int fRowHeight = 16;
    private int fSelectedRow = -1;

    public ULCTable(AbstractTableModel model) {
        fModel = model;
    }

    public void setRowSelectionAllowed(boolean allowed) {
        fRowSelectionAllowed = setStateUI("rowSelectionAllowed", fRowSelectionAllowed, allowed);
    }

    public void setShowGrid(boolean showGrid) {
        fShowGrid = setStateUI("showGrid", fShowGrid, showGrid);
    }

    public void setRowHeight(int rowHeight) {
        fRowHeight = setStateUI("rowHeight", fRowHeight, rowHeight);
    }

    public int getRowHeight() {
        return fRowHeight;
    }

    public void setDefaultRenderer(Class<?> columnClass, ITableCellRenderer renderer) {
        fDefaultRenderers.put(columnClass, renderer);
    }

    public ULCTableHeader getTableHeader() {
        return fTableHeader;
    }

    public ULCTableColumnModel getColumnModel() {
        return fColumnModel;
    }

    public int getSelectedRow() {
        return fSelectedRow;
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.UITable";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        // This stub reads the values and styles only once, when the table is uploaded, and nothing
        // here listens to the model afterwards; ULC's ULCTable follows the model's change events
        // instead.
        int rows = fModel.getRowCount();
        int columns = fModel.getColumnCount();
        Object[][] values = new Object[rows][columns];
        Object[][] styles = new Object[rows][columns];
        String[] names = new String[columns];
        for (int column = 0; column < columns; column++) {
            names[column] = fModel.getColumnName(column);
            for (int row = 0; row < rows; row++) {
                values[row][column] = fModel.getValueAt(row, column);
                ITableCellRenderer renderer = fColumnModel.getColumn(column).fCellRenderer;
                // When a column has no renderer of its own, this stub falls back only to the
                // renderer registered for Object.class, whatever the column holds, while ULC, like
                // Swing, picks the default renderer by the model's column class.
                if (renderer == null) {
                    renderer = fDefaultRenderers.get(Object.class);
                }
                styles[row][column] = styleOf(renderer, values[row][column], row);
            }
        }
        Object[] headerStyle = styleOf(fTableHeader.fDefaultRenderer, null, -1);
        createStateUI(new Object[] {values, names, styles, headerStyle});
        setStateUI("rowSelectionAllowed", true, fRowSelectionAllowed);
        setStateUI("showGrid", true, fShowGrid);
        setStateUI("rowHeight", 16, fRowHeight);
    }

    private Object[] styleOf(ITableCellRenderer renderer, Object value, int row) {
        IRendererComponent component = renderer == null ? null : renderer.getTableCellRendererComponent(this, value, false, false, row);
        return component instanceof ULCComponent ? ((ULCComponent) component).getRendererStyle() : null;
    }

    @Override
    protected IDispatcher createDispatcher() {
        return new ULCTableDispatcher(this);
    }

    public static class ULCTableDispatcher extends ULCComponentDispatcher {
        private final ULCTable fTable;

        public ULCTableDispatcher(ULCTable table) {
            super(table);
            fTable = table;
        }

        public void updateSelectedRow(int row) {
            fTable.fSelectedRow = row;
        }
    }

    public static class ULCTableHeader {
        private ITableCellRenderer fDefaultRenderer;

        public void setDefaultRenderer(ITableCellRenderer renderer) {
            fDefaultRenderer = renderer;
        }
    }

    public static class ULCTableColumnModel {
        private final Map<Integer, ULCTableColumn> fColumns = new HashMap<Integer, ULCTableColumn>();

        public ULCTableColumn getColumn(int index) {
            ULCTableColumn column = fColumns.get(index);
            if (column == null) {
                column = new ULCTableColumn();
                fColumns.put(index, column);
            }
            return column;
        }
    }

    public static class ULCTableColumn {
        private ITableCellRenderer fCellRenderer;

        public void setCellRenderer(ITableCellRenderer renderer) {
            fCellRenderer = renderer;
        }

        public ITableCellRenderer getCellRenderer() {
            return fCellRenderer;
        }
    }
}
