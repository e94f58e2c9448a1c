/*
 * Constraints for one tool bar item. The constructors differ only in the insets (empty unless
 * given), the first weight (0.0 unless given) and the anchor (CENTER unless given); fill is always
 * NONE.
 */
package com.calnobex.commons.gui.locale;

import java.awt.Insets;

public class ItemConstraints extends LocalizedToolBar$ToolbarConstraints {

  public ItemConstraints(LocalizedToolBar toolBar) {
    this(toolBar, LocalizedToolBar.getEmptyInsets());
  }

  public ItemConstraints(LocalizedToolBar toolBar, Insets insets) {
    super(toolBar, 0, 1, 1, 0.0, 0.0, CENTER, NONE, insets, 0, 0);
  }

  public ItemConstraints(LocalizedToolBar toolBar, double weight, int anchor) {
    super(toolBar, 0, 1, 1, weight, 0.0, anchor, NONE, LocalizedToolBar.getEmptyInsets(), 0, 0);
  }

}
