package com.valnevo.ulc.graph.event;

import java.io.Serializable;
import java.util.EventListener;

/**
 * This is the interface to implement for all classes, which need to be informed
 * about shape template selection changes.
 */
public interface IPaletteSelectionListener extends EventListener, Serializable
{
	/**
	 * Called by method name through the palette dispatcher, so renaming it breaks delivery.
	 */
	void shapeTemplateSelectionChanged(PaletteSelectionEvent inEvent);
}
