/*
 * A JSeparator fixed to vertical orientation, so it draws an upright dividing line.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class LocalizedToolBar$LocalizedToolBarSeparator extends JSeparator {

  public LocalizedToolBar$LocalizedToolBarSeparator() {
    super(SwingConstants.VERTICAL);
  }

}
