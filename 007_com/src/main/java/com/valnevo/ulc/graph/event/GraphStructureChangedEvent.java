/*
 * Event describing a graph structure change, tagged ADDED or REMOVED, with added cells and removed
 * cell ids. The constructor copies both arrays, so later edits to the caller's arrays do not reach
 * the event.
 */
package com.valnevo.ulc.graph.event;

import java.util.EventObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GraphStructureChangedEvent extends EventObject
{
    private final Type fType;
    private final Object[] fAddedCells;
    private final String[] fRemovedCellIds;

    public static enum Type { ADDED, REMOVED }

    public GraphStructureChangedEvent(final Type inType, final Object inSource, @NotNull final Object[] inAddedCells, @Nullable final String[] inRemovedCellIds)
    {
        super(inSource);
        fType = inType;
        // The added-cells array is cloned and must not be null.
        fAddedCells = inAddedCells.clone();
        // A null list of removed ids becomes an empty array, so getRemovedCellIds never returns
        // null.
        if (inRemovedCellIds != null)
            fRemovedCellIds = inRemovedCellIds.clone();
        else
            fRemovedCellIds = new String[0];
    }

    public Object[] getAddedCells()
    {
        return fAddedCells;
    }

    public String[] getRemovedCellIds()
    {
        return fRemovedCellIds;
    }

    public Type getType()
    {
        return fType;
    }

}
