/*
 * A right-aligned table cell renderer that turns Date values into text with a java.text.DateFormat
 * before the default renderer shows them. The constructor is private, so the only instances are
 * three shared constants that use the default date, time and date-time formats.
 */
package com.calnobex.commons.gui.ctable;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class SimpleDateFormatTableCellRenderrer extends DefaultTableCellRenderer {
  
  /**
   * The nested subclasses exist only to pass the matching DateFormat factory result into the
   * private constructor.
   */
  private static class DateTableCellRenderer extends SimpleDateFormatTableCellRenderrer {

    private DateTableCellRenderer() {
      super(DateFormat.getDateInstance());
    }
    
  }
  
  private static class TimeTableCellRenderer extends SimpleDateFormatTableCellRenderrer {
    
    private TimeTableCellRenderer() {
      super(DateFormat.getTimeInstance());
    }
    
  }
  
  private static class DateTimeTableCellRenderer extends SimpleDateFormatTableCellRenderrer {
    
    private DateTimeTableCellRenderer() {
      super(DateFormat.getDateTimeInstance());
    }
    
  }
  

  /**
   * One renderer instance of each kind is shared by every table that uses it.
   */
  public static final SimpleDateFormatTableCellRenderrer DATE_FORMAT_TABLE_CELL_RENDERRER = new DateTableCellRenderer();
  public static final SimpleDateFormatTableCellRenderrer TIME_FORMAT_TABLE_CELL_RENDERRER = new TimeTableCellRenderer();
  public static final SimpleDateFormatTableCellRenderrer DATE_TIME_FORMAT_TABLE_CELL_RENDERRER = new DateTimeTableCellRenderer();
  
  private DateFormat dateFormat;

  private SimpleDateFormatTableCellRenderrer(DateFormat dateFormat) {
    this.dateFormat = dateFormat;
    
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    return super.getTableCellRendererComponent(table, format(value), isSelected, hasFocus, row, column);
  }

  public String format(Object value) {
    // Null stays null, so the default renderer shows an empty cell; any non-null value must be a
    // Date or the cast fails.
    return value != null ? dateFormat.format(((Date)value)) : null;
  }

}
