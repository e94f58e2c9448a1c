/*
 * Toolbar button with small text placed by a ToolBarButtonHelper text position, painted with
 * antialiasing, and given generated default, rollover and pressed icons from IconizerFactory when
 * it receives an ImageIcon.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.ButtonStringKeySet;
import com.calnobex.commons.util.StringKey;
import com.valnevo.ulc.community.iconizer.application.IconizerFactory;
import com.valnevo.ulc.community.iconizer.client.IIconizer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class LocalizedToolBarButton extends LocalizedButton {

  public LocalizedToolBarButton(StringKey caption) {
    // Text goes below the icon unless another position is given.
    this(caption, ToolBarButtonHelper.BOTTOM);
  }

  public LocalizedToolBarButton(StringKey caption, ToolBarButtonHelper$TextPosition position) {
    super(caption);
    // Runs after the localized button is built, so the helper's font, border and margin override
    // whatever the superclass set.
    ToolBarButtonHelper.init(this, position);
  }

  public LocalizedToolBarButton(ButtonStringKeySet keySet) {
    this(keySet, ToolBarButtonHelper.BOTTOM);
  }

  public LocalizedToolBarButton(ButtonStringKeySet keySet, ToolBarButtonHelper$TextPosition position) {
    super(keySet);
    ToolBarButtonHelper.init(this, position);
  }

  /**
   * Saves the two rendering hints, switches on antialiasing and quality rendering for this paint,
   * then puts back the old values so later painting with the same Graphics is unaffected.
   */
  public void paint(Graphics g) {
    if(g instanceof Graphics2D) {
      Graphics2D g2d = (Graphics2D)g;
      Object oldValueAnti = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      Object oldValueRend = g2d.getRenderingHint(RenderingHints.KEY_RENDERING);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      super.paint(g);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldValueAnti);
      g2d.setRenderingHint(RenderingHints.KEY_RENDERING, oldValueRend);
    } else {
      super.paint(g);
    }
  }

  public void setIcon(Icon icon) {
    if (icon instanceof ImageIcon) {
      ImageIcon imageIcon = (ImageIcon)icon;

      IIconizer iconizer = IconizerFactory.createIdeaIconizer();

      // Calls super.setIcon because calling this method again would re-enter the ImageIcon branch.
      super.setIcon(iconizer.createDefaultIcon(this, imageIcon));
      setRolloverIcon( iconizer.createRolloverIcon(this, imageIcon));
      setPressedIcon(iconizer.createPressedIcon(this, imageIcon));
      iconizer.configureIconTarget( this );
    } else {
      super.setIcon(icon);
    }
  }
}
