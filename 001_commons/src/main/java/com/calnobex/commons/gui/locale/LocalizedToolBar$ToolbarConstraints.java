/*
 * Grid-bag constraints for one toolbar cell. The column is drawn from the toolbar's own counter
 * instead of being chosen by the caller.
 */
package com.calnobex.commons.gui.locale;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class LocalizedToolBar$ToolbarConstraints extends GridBagConstraints {

  private final LocalizedToolBar toolBar;

  public LocalizedToolBar$ToolbarConstraints(LocalizedToolBar toolBar,  int gridy, int gridwidth, int gridheight, double weightx, double weighty, int anchor, int fill, Insets insets, int inpadx, int inpady) {
    // The super call puts RELATIVE in gridx, and the next line overwrites it with a fixed column.
    super(RELATIVE, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, inpadx, inpady);
    this.toolBar = toolBar;
    // Each construction uses up one column, so the order in which constraints are created decides
    // the left-to-right order of the items.
    this.gridx = LocalizedToolBar.nextGridX(toolBar);
  }

}
