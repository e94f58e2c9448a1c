package com.valnevo.ulc.graph.event;

import com.valnevo.ulc.graph.shared.ShapeTemplate;

import java.util.EventObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is the event object that is fired for events on the palette.
 */
public class PaletteSelectionEvent extends EventObject
{
	@Nullable
	private final ShapeTemplate fSelectedShapeTemplate;

	/**
	 * The selection may be null, so getSelectedShapeTemplate can return null and listeners must
	 * check.
	 */
	public PaletteSelectionEvent(@NotNull Object inSource, @Nullable ShapeTemplate inNewSelection)
	{
		super(inSource);
		fSelectedShapeTemplate = inNewSelection;
	}

	@Nullable
	public ShapeTemplate getSelectedShapeTemplate()
	{
		return fSelectedShapeTemplate;
	}
}
