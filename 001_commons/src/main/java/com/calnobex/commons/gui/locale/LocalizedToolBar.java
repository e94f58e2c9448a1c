/*
 * Flat, non-floating toolbar that places items, separators and a trailing filler in consecutive
 * grid columns. Each constraints object draws its column from a per-toolbar counter.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.util.UiUtil;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JToolBar;

public class LocalizedToolBar extends JToolBar {

  private static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);
  /**
   * Next free column; it starts at 0, only grows and is never reset.
   */
  private int gridCount = 0;

  public LocalizedToolBar() {
    init();
  }

  private void init() {
    setRollover(true);
    setFloatable(false);
    setBorder(BorderFactory.createEmptyBorder());
  }

  public LocalizedToolBar(LayoutManager layoutManager) {
    // Calls this() first so the rollover, floating and border settings are applied before the
    // layout is swapped.
    this();
    // The items are added with GridBagConstraints, which only take effect when the layout in use
    // is a GridBagLayout.
    setLayout(layoutManager);
  }


  public void addSeparator() {
    super.addSeparator();
  }

  public void addEmptySeparator() {
    super.add(new Separator(null), new SeparatorConstraints(this));
  }

  public void addLineSeparator() {
    super.add(new LocalizedToolBar$LocalizedToolBarSeparator(), new SeparatorConstraints(this));
  }

  public void addItem(Component component) {
    super.add(component, new ItemConstraints(this));
  }

  public void addItem(Component component, Insets insets) {
    super.add(component, new ItemConstraints(this, insets));
  }

  public void addItem(Component component, double weight, int alignment) {
    super.add(component, new ItemConstraints(this, weight, alignment));
  }

  /**
   * Adds an empty label with weight 2.0 as the last cell. It takes the next column, so call it
   * after all real items.
   */
  public void finish() {
    addItem(new JLabel(), 2.0, GridBagConstraints.CENTER);
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    UiUtil.setEnabled(this, enabled);
  }

  // hands out the next free column to the toolbar's constraints
  static int nextGridX(LocalizedToolBar toolBar) {
    return toolBar.gridCount++;
  }

  static Insets getEmptyInsets() {
    return EMPTY_INSETS;
  }
}
