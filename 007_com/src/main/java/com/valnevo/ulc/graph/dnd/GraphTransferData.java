/*
 * Mutable holder that travels as DROP_FLAVOR data inside a Transferable.
 * ULCGraphTransferHandlerAdapter fills in the mouse location together with a vertex or a drop
 * string. GraphTransferHandler reads the vertex back out.
 */
package com.valnevo.ulc.graph.dnd;

import com.valnevo.ulc.graph.model.Vertex;
import com.ulcjava.base.application.dnd.IDnDData;
import com.ulcjava.base.application.util.Point;

public class GraphTransferData
{
    /**
     * These three fields are package-private, so classes in this package can reach them without
     * the accessors.
     */
    String fTransferString;
    Point fMouseLocation;
    Vertex fTransferredVertex;
    /**
     * Only the one-argument constructor sets this; the adapter uses the no-argument form, which
     * leaves it null.
     */
    private IDnDData originalDndData;

    public GraphTransferData()
    {
    }

    public GraphTransferData(IDnDData originalDndData)
    {
        this.originalDndData = originalDndData;
    }

    public Point getMouseLocation()
    {
        return fMouseLocation;
    }

    public void setMouseLocation(Point inMouseLocation)
    {
        fMouseLocation = inMouseLocation;
    }

    public Vertex getTransferredVertex()
    {
        return fTransferredVertex;
    }

    public void setTransferredVertex(Vertex inTransferredVertex)
    {
        fTransferredVertex = inTransferredVertex;
    }

    public String getTransferString()
    {
        return fTransferString;
    }

    public void setTransferString(String inTransferString)
    {
        fTransferString = inTransferString;
    }

    public IDnDData getOriginalDndData()
    {
        return originalDndData;
    }
}
