/*
 * Strategy for placing a toolbar button's text relative to its icon; only classes in this package
 * can subclass it.
 */
package com.calnobex.commons.gui.locale;

import javax.swing.AbstractButton;

public abstract class ToolBarButtonHelper$TextPosition {

  ToolBarButtonHelper$TextPosition() {
  }

  abstract void placeText(AbstractButton button);

}
