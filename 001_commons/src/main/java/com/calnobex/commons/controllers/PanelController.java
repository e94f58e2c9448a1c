/*
 * Controller whose view is a localized panel created lazily on the first getView call. Creating it
 * lays out the sub-controllers and then tells the plugin registry about the new view.
 */
package com.calnobex.commons.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.plugin.PluginRegistry;

import java.awt.Container;

public abstract class PanelController extends PresentationController {
	private LocalizedPanel view;

	protected abstract LocalizedPanel createView();

	public final LocalizedPanel getView() {
		if (view == null) {
			view = createView();
			layOut();
			PluginRegistry.getInstance().viewCreated(this, view);
		}
		return view;
	}

	public Container getContainer() {
		return getView();
	}
}
