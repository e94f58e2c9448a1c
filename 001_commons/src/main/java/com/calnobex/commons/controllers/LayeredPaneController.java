package com.calnobex.commons.controllers;

import com.calnobex.commons.plugin.PluginRegistry;
import com.calnobex.commons.views.LayeredPaneView;

import java.awt.Container;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Controller for multi-layer content
 *
 */
public abstract class LayeredPaneController extends PresentationController {
	
	/**
	 * sub-controllers held with their layers
	 */
	private Map layers = new HashMap();
	
	private LayeredPaneView paneView;
	
	public Container getContainer() {
		return getPaneView();
	}
		
	/**
	 * get the main element - layered pane
	 */
	public LayeredPaneView getPaneView() {
		if(paneView == null) paneView = createPaneView();
		return paneView;
	}
	
	/**
	 * build all sub-controllers' view and put them in the main layered view with associated layers Integer marks
	 */
	protected LayeredPaneView createPaneView() {
		int flowMode = LayoutController.flowMode;
		LayeredPaneView paneView = new LayeredPaneView();
		for (Iterator panels = layers.keySet().iterator(); panels.hasNext();) {
			PresentationController controller = (PresentationController) panels.next();
			Integer layer = (Integer) layers.get(controller);
			paneView.add(controller.getContainer(), layer);
			if (flowMode != 0) {
				break;
			}
		}
		PluginRegistry.getInstance().viewCreated(this, paneView);
		return paneView;
	}
	
	/**
	 * Use this method to add new sub-controller
	 * @param controllerClass sub-controller's class
	 * @param layer the layer at which the pane should be located
	 * @throws InitControllerException
	 */
	public Controller addPane(Class controllerClass, Integer layer) throws InitControllerException {
		Controller controller = createSubcontroller(controllerClass);
		layers.put(controller, layer);
		return controller;
	}
}
