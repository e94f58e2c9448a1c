/*
 * Shows a Date cell as an age string. Each render converts the value with StringUtil.getAge and
 * lets DefaultTableCellRenderer draw the resulting text.
 */
package com.calnobex.commons.io.searchengine.analyzers.renderers;

import com.calnobex.commons.util.StringUtil;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DomainAgeTableCellRenderer extends DefaultTableCellRenderer {
  public DomainAgeTableCellRenderer() {
    this.setHorizontalAlignment(4);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    return super.getTableCellRendererComponent(table, getDate(value), isSelected, hasFocus, row, column);
  }

  /**
   * Casts to Date, so a value of any other type throws ClassCastException. Because it is static,
   * it can be called without a table.
   */
  public static String getDate(Object value) {
    return StringUtil.getAge((Date) value);
  }
}
