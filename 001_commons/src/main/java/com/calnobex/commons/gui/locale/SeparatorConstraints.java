/*
 * Fixed layout constraints for a tool bar separator: centred anchor, vertical fill, zero weights
 * and the bar's empty insets.
 */
package com.calnobex.commons.gui.locale;

public class SeparatorConstraints extends LocalizedToolBar$ToolbarConstraints {

  public SeparatorConstraints(LocalizedToolBar toolBar) {
    super(toolBar, 0, 1, 1, 0.0, 0.0, CENTER, VERTICAL, LocalizedToolBar.getEmptyInsets(), 0, 0);
  }

}
