package com.calnobex.commons.controllers;

import com.calnobex.commons.views.LayinView;

import java.awt.Container;

/**
 * A controller of a small view laid into another one, e.g. over a table.
 */
public abstract class LayinController extends PresentationController {
	private LayinView view;

	protected abstract LayinView createLayinView();

	/**
	 * The view is created on the first call and reused afterwards.
	 */
	public Container getContainer() {
		if (view == null) {
			view = createLayinView();
		}
		return view;
	}
}
