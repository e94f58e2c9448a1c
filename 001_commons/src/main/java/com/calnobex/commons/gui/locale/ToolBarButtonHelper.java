/*
 * Shared styling for toolbar buttons: a small font, tight borders, no focus, and four ready-made
 * text positions. init applies the styling first and then the chosen position.
 */
package com.calnobex.commons.gui.locale;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;

public class ToolBarButtonHelper {

  public static final Insets MARGINS = new Insets(0, 0, 0, 0);

  /**
   * Static fields initialize in order, so this must stay above SMALL_FONT or the font would be
   * built with a null name.
   */
  private static final String fontName = decode("");
  public static final Font SMALL_FONT = new Font(fontName, Font.PLAIN, 9);

  public static final ToolBarButtonHelper$TextPosition BOTTOM = new BottomTextPosition();
  public static final ToolBarButtonHelper$TextPosition TOP = new TopTextPosition();
  public static final ToolBarButtonHelper$TextPosition RIGHT = new RightTextPosition();
  public static final ToolBarButtonHelper$TextPosition LEFT = new LeftTextPosition();

  // unmasks a literal stored XOR-ed with a repeating five-value key
  private static String decode(String masked) {
    // Each character is XOR-ed with a key chosen by its index modulo 5; the same pass applied
    // again restores the input.
    char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 60;
          break;
        case 1:
          key = 9;
          break;
        case 2:
          key = 29;
          break;
        case 3:
          key = 13;
          break;
        default:
          key = 35;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * Styling is applied before the position places the text, so a position can override any of
   * those settings.
   */
  public static void init(AbstractButton button, ToolBarButtonHelper$TextPosition position) {
    init(button);
    position.placeText(button);
  }

  public static void init(AbstractButton button) {
    button.setFont(SMALL_FONT);
    // Empty border of 2 top, 2 left, 3 bottom and 3 right, with zero margins, keeping the button
    // tight around its content.
    button.setBorder(BorderFactory.createEmptyBorder(2, 2, 3, 3));
    button.setMargin(MARGINS);
    // A non-focusable button does not take keyboard focus when it is clicked.
    button.setFocusable(false);
  }
}
