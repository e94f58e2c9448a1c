/*
 * Renders an Integer popularity cell. A non-null value sets a shared GooglePRTextLabel to that
 * popularity; null shows a blank opaque label. Both labels are created once and reused for every
 * cell.
 */
package com.calnobex.commons.io.searchengine.analyzers.renderers;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class GooglePRTableCellRenderer implements TableCellRenderer {

  private GooglePRTextLabel textLabel;
  private JLabel emptyLabel;

  public GooglePRTableCellRenderer() {
      emptyLabel = new JLabel();
      emptyLabel.setOpaque(true);
      emptyLabel.setHorizontalAlignment(SwingConstants.CENTER);

      textLabel = new GooglePRTextLabel();
      textLabel.setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object object, boolean isselected, boolean hasFocus, int row, int column) {

        JLabel label;

        // Any value that is not an Integer throws ClassCastException here.
        Integer popularityValue = (Integer) object;
        if (popularityValue != null) {
            textLabel.setPopularity(popularityValue);
            label = textLabel;
        } else {
            label = emptyLabel;
        }

        // Both branches are needed because the labels are shared. Without them, a cell would keep
        // the colours of whichever cell was last drawn with that label.
        if (isselected) {
            label.setForeground(table.getSelectionForeground());
            label.setBackground(table.getSelectionBackground());
        } else {
            label.setForeground(table.getForeground());
            label.setBackground(table.getBackground());
        }
        return label;
    }
}
