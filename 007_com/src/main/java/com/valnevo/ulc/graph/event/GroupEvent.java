/*
 * Event recording a GROUP or UNGROUP of the given cell ids, with an optional group id. The ids are
 * copied on construction, so the caller's array stays separate.
 */
package com.valnevo.ulc.graph.event;

import java.util.Arrays;
import java.util.EventObject;

import org.jetbrains.annotations.Nullable;

public class GroupEvent extends EventObject
{
    public static enum Type { GROUP, UNGROUP }

    @Nullable
    private final String fGroupId;
    private final String[] fCellIds;
    private final Type fType;

    public GroupEvent(final Object inSource, final String[] inCellIds, @Nullable final String inGroupId, final Type inType)
    {
        super(inSource);
        // Copying through a list gives a new array; a null inCellIds throws here.
        fCellIds = Arrays.asList(inCellIds).toArray(new String[]{});
        fGroupId = inGroupId;
        fType = inType;
    }

    @Nullable
    public String getGroupId()
    {
        return fGroupId;
    }

    public String[] getCellIds()
    {
        return fCellIds;
    }

    public Type getType()
    {
        return fType;
    }
}
