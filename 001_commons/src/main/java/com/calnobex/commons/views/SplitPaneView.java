/*
 * A split pane whose resize weight is the given proportion: 0.3 gives the left or top side 30% of
 * any extra space when the pane is resized.
 */
package com.calnobex.commons.views;

import java.awt.Container;

import javax.swing.JSplitPane;

public class SplitPaneView extends JSplitPane {
	public SplitPaneView(double proportion, int orientation, Container leftTop, Container rightBottom) {
		super(orientation, leftTop, rightBottom);
		setResizeWeight(proportion);
	}
}
