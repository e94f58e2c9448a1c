/*
 * Drop target handler for a graph component. It pulls GraphTransferData out of the drop flavor
 * and, when that data carries a vertex, adds the vertex to the component's graph. Drops that carry
 * only a string are declined.
 */
package com.valnevo.ulc.graph.dnd;

import com.valnevo.ulc.graph.ULCGraphComponent;
import com.valnevo.ulc.graph.model.Vertex;
import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.dnd.DataFlavor;
import com.ulcjava.base.application.dnd.TransferHandler;
import com.ulcjava.base.application.dnd.Transferable;

import java.util.Date;

public class GraphTransferHandler extends TransferHandler
{
    private final ULCGraphComponent fULCGraphComponent;

    public GraphTransferHandler(ULCGraphComponent inGraphComponent)
    {
        fULCGraphComponent = inGraphComponent;
    }

    public int getTargetActions(ULCComponent inComponent)
    {
        // The same fixed action value is returned for every component.
        return 3;
    }

    public boolean importData(ULCComponent inTargetComponent, Transferable inTransferable)
    {
        Object data = inTransferable.getTransferData(DataFlavor.DROP_FLAVOR);
        // Any other drop payload, or data with no vertex, makes the method return false.
        if (data instanceof GraphTransferData)
        {
            GraphTransferData transferData = (GraphTransferData) data;
            Vertex vertex = transferData.getTransferredVertex();
            if (vertex != null)
            {
            	// give the dropped vertex a fresh id before adding it to the graph
                vertex.setId("internal" + (new Date()).getTime());
                try
                {
 					fULCGraphComponent.getGraph().addVertex(vertex);
                }
                catch (Exception e)
                {
                	e.printStackTrace();
                }
                // True is returned once a vertex was present, even when addVertex threw, because
                // the exception is only printed.
                return true;
            }
        }
        return false;
    }

    public final void exportDone(ULCComponent inSourceComponent, Transferable inTransferable, int inDropAction)
    {
    }
}
