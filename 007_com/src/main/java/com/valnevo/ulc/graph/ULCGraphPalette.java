/*
 * Server-side half of a ULC palette widget: it keeps a preferred width that is mirrored to the
 * client through setStateUI, and pushes shape templates to the client with invokeUI. Selections
 * made on the client come back through the nested dispatcher. The dispatcher wraps each selection
 * in a PaletteSelectionEvent and hands it to the IPaletteSelectionListener instances registered
 * under the PaletteSelection category. Registration, lookup and dispatch all use that same
 * category string, so they stay consistent.
 */
package com.valnevo.ulc.graph;

import com.valnevo.ulc.graph.event.IPaletteSelectionListener;
import com.valnevo.ulc.graph.event.PaletteSelectionEvent;
import com.valnevo.ulc.graph.shared.GraphEvent;
import com.valnevo.ulc.graph.shared.ShapeTemplate;
import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.ULCContainer;
import com.ulcjava.base.server.IDispatcher;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This class is the server side component that translates shape templates for palette selections and provides
 * listeners.
 */
public class ULCGraphPalette extends ULCContainer
{
	/**
	 * Name of the client-side class that ULC creates for this component; returned by typeString.
	 */
	@NotNull
	private static final String TYPE_STRING = "com.valnevo.ulc.graph.client.UIGraphPalette";
	/**
	 * Key under which the width is sent as client state.
	 */
	@NotNull
	private static final String PREFERRED_WIDTH = "preferredWidth";
	private static final int PREFERRED_WIDTH_DEFAULT = 250;

	/**
	 * Kept on the server so uploadStateUI can resend the width when the component is uploaded
	 * again.
	 */
	private int fPreferredWidth = PREFERRED_WIDTH_DEFAULT;

	@Override
	@NotNull
	protected String typeString()
	{
		return TYPE_STRING;
	}

	/**
	 * Sets width for the whole palette preview.
	 * @param inWidth
	 */
	public void setPreferredWidth(int inWidth)
	{
		// setStateUI receives the old and new width, and its result becomes the stored field,
		// keeping the server value and the client value in step.
		fPreferredWidth = setStateUI(PREFERRED_WIDTH, fPreferredWidth, inWidth);
	}

	@Override
	protected void uploadStateUI()
	{
		super.uploadStateUI();
		// Passing the default as the previous value means a width still at 250 counts as
		// unchanged, while any other width is transmitted to a freshly created client peer.
		setStateUI(PREFERRED_WIDTH, PREFERRED_WIDTH_DEFAULT, fPreferredWidth);
	}

	/**
	 * Appends a new shape type to the list of available shapes.
	 * @param inTemplate
	 */
	public void addShapeTemplate(ShapeTemplate inTemplate)
	{
		// invokeUI needs a client peer, so adding a template before the palette is shown uploads
		// the component first.
		if (!isUploaded())
			upload();
		invokeUI("addShapeTemplate", new Object[]{inTemplate});
	}

	public void addPaletteSelectionListener(@NotNull IPaletteSelectionListener inListener)
	{
		addListener(GraphEvent.PaletteSelection.toString(), inListener);
	}

	public void removePaletteSelectionListener(@NotNull IPaletteSelectionListener inListener)
	{
		removeListener(GraphEvent.PaletteSelection.toString(), inListener);
	}

	@NotNull
	public List<IPaletteSelectionListener> getPaletteSelectionListeners()
	{
		// A new list is built on every call, so changing it does not alter the registrations; the
		// cast relies on each listener under this category being an IPaletteSelectionListener.
		List<IPaletteSelectionListener> paletteSelectionListeners = new ArrayList<IPaletteSelectionListener>();
		for (EventListener listener : getListeners(GraphEvent.PaletteSelection.toString()))
			paletteSelectionListeners.add((IPaletteSelectionListener) listener);
		return paletteSelectionListeners;
	}

	@Override
	@NotNull
	protected IDispatcher createDispatcher()
	{
		// Swapped in so that the palette-selection create, process and listener-class methods
		// below are available for this component's events.
		return new ULCGraphPaletteDispatcher();
	}

	public class ULCGraphPaletteDispatcher extends ULCComponent.ULCComponentDispatcher
	{
		public ULCGraphPaletteDispatcher()
		{
			super(ULCGraphPalette.this);
		}

		/**
		 * The template comes from the client as received and may be null, which the event allows.
		 */
		public PaletteSelectionEvent createPaletteSelectionEvent(ShapeTemplate inTemplate)
		{
			return new PaletteSelectionEvent(ULCGraphPalette.this, inTemplate);
		}

		public void processPaletteSelectionEvent(@NotNull String inEventCategory, @NotNull String inListenerMethodName,
		                                         @NotNull PaletteSelectionEvent inEventObject)
		{
			// The incoming category is ignored, and the event is dispatched under
			// PaletteSelection, calling the named method on each registered listener.
			ULCGraphPalette.this.dispatchEvent(GraphEvent.PaletteSelection.toString(), inListenerMethodName, inEventObject);
		}

		public Class getPaletteSelectionListenerClass()
		{
			return IPaletteSelectionListener.class;
		}
	}
}
