/*
 * A text placement that puts a button's text above its icon, centred horizontally.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.AbstractButton;
import javax.swing.SwingConstants;

public class TopTextPosition extends ToolBarButtonHelper$TextPosition {

  void placeText(AbstractButton button) {
    button.setVerticalTextPosition(SwingConstants.TOP);
    button.setHorizontalTextPosition(SwingConstants.CENTER);
  }

}
