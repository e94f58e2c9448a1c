package com.calnobex.commons.gui.ctable.filter.gui;

import com.calnobex.commons.gui.locale.LocalizedPanel;

/** Editor of the value a filter operation compares with. */
public abstract class ValueFieldEditComponent extends LocalizedPanel {
}
