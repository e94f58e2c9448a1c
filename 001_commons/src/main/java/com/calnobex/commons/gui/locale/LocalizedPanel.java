/*
 * Swing panel base class for localized forms: every child added to it is passed to
 * LocalizedChecker before Swing stores it, and enabling or disabling the panel runs a fixed
 * three-step sequence that subclasses extend through a hook. It also holds shared border constants
 * and a factory for compact localized buttons.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;
import com.calnobex.commons.gui.locale.keysets.BundleButtonStringKeySet;
import com.calnobex.commons.gui.locale.keysets.ButtonStringKeySet;
import com.calnobex.commons.util.LocalizedChecker;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;
import com.jgoodies.forms.factories.Borders;

import java.awt.Component;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class LocalizedPanel extends JPanel {

  public final static Border WIZARD_PANEL_BORDER = BorderFactory.createEtchedBorder();
  public final static Border EMPTY_PANEL_BORDER = BorderFactory.createEmptyBorder(5, 5, 5, 5);
  public final static Border DEFAULT_INSETS_BORDER = Borders.DIALOG_BORDER;
  /**
   * Etched outline outside, dialog insets inside, so content does not touch the etched line.
   */
  public final static Border REAL_WIZARD_PANEL_BORDER = BorderFactory.createCompoundBorder(WIZARD_PANEL_BORDER, DEFAULT_INSETS_BORDER);

  public static LocalizedButton createRectButton(StringKey key) {
    return createRectButton(new BundleButtonStringKeySet(key));
  }

  /**
   * The margin of 0 top and bottom and 5 left and right keeps the button as short as its text
   * while leaving a little horizontal padding.
   */
  public static LocalizedButton createRectButton(ButtonStringKeySet keySet) {
    LocalizedButton button = new LocalizedButton(keySet);
    button.setMargin(new Insets(0, 5, 0, 5));
    return button;
  }

  public LocalizedPanel() {
    // This check only runs when assertions are enabled; it requires the panel to be built on the
    // thread ErrorProofUtil accepts.
    assert ErrorProofUtil.isErrorProofThread();
  }

  public LocalizedPanel(LayoutManager layoutManager) {
    super(layoutManager);
    assert ErrorProofUtil.isErrorProofThread();
  }

  /**
   * Container routes all of its add overloads through addImpl, so overriding it here checks every
   * child whatever add method the caller used.
   */
  protected void addImpl(Component component, Object object, int i) {
    // check for localized components
    LocalizedChecker.check(component);
    super.addImpl(component, object, i);
  }

  /**
   * This method is final so the order stays fixed: the panel's own flag first, then
   * UiUtil.setEnabled with this panel, then the subclass hook. Subclasses override setEnabledImpl
   * instead of this method.
   */
  public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    UiUtil.setEnabled(this, enabled);
    setEnabledImpl(enabled);
  }

  /**
   * Empty by default; it runs after the panel and UiUtil have applied the new state.
   */
  protected void setEnabledImpl(boolean enabled) {}

}
