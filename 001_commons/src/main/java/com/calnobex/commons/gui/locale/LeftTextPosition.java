/*
 * A text placement for buttons that puts the text to the left of the icon and centres it
 * vertically.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.AbstractButton;
import javax.swing.SwingConstants;

public class LeftTextPosition extends ToolBarButtonHelper$TextPosition {

  void placeText(AbstractButton button) {
    button.setVerticalTextPosition(SwingConstants.CENTER);
    button.setHorizontalTextPosition(SwingConstants.LEFT);
  }

}
