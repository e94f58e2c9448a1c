/*
 * A text placement for buttons that puts the text below the icon and centres it horizontally.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.AbstractButton;
import javax.swing.SwingConstants;

public class BottomTextPosition extends ToolBarButtonHelper$TextPosition {

  void placeText(AbstractButton button) {
    button.setVerticalTextPosition(SwingConstants.BOTTOM);
    button.setHorizontalTextPosition(SwingConstants.CENTER);
  }

}
