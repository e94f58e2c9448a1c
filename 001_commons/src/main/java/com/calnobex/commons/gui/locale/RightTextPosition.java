/*
 * A text placement that puts a button's text to the right of its icon, centred vertically.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.AbstractButton;
import javax.swing.SwingConstants;

public class RightTextPosition extends ToolBarButtonHelper$TextPosition {

  void placeText(AbstractButton button) {
    button.setVerticalTextPosition(SwingConstants.CENTER);
    button.setHorizontalTextPosition(SwingConstants.RIGHT);
  }

}
