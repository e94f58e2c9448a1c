package com.valnevo.ulc.graph.dnd;

import com.valnevo.ulc.graph.ULCGraphComponent;
import com.valnevo.ulc.graph.model.Vertex;
import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.dnd.DataFlavor;
import com.ulcjava.base.application.dnd.IDnDData;
import com.ulcjava.base.application.dnd.TransferHandler;
import com.ulcjava.base.application.dnd.Transferable;
import com.ulcjava.base.application.util.Point;
import com.ulcjava.base.server.dnd.IDnDComponent;
import com.ulcjava.base.server.dnd.ULCTransferHandlerAdapter;
import com.ulcjava.base.shared.internal.Anything;

/**
 * Server-side counterpart of a client drag-and-drop adapter; the client calls handleVertexDrop or
 * handleStringDrop with the target's registry id. Each method resolves the target
 * ULCGraphComponent through the session registry, packs the mouse location and payload into
 * GraphTransferData under DROP_FLAVOR, and calls the target's transfer handler. String drops may
 * also name a source component, and that source's handler is then told the outcome through
 * exportDone.
 */
public class ULCGraphTransferHandlerAdapter extends ULCTransferHandlerAdapter
{
    private static final String TYPE_STRING = "com.valnevo.ulc.graph.client.dnd.UIGraphTransferHandlerAdapter";

    public ULCGraphTransferHandlerAdapter(int inSourceActions, int inTargetActions)
    {
        super(inSourceActions, inTargetActions);
    }

    public void handleVertexDrop(int inDropTargetID, Vertex inDropVertex, Point inMouseLocation)
    {
        Transferable t = new Transferable();
        // The id must resolve to a ULCGraphComponent, or the cast fails.
        ULCGraphComponent targetComponent = (ULCGraphComponent) getSession().getRegistry().find(inDropTargetID);
        TransferHandler targetTransferHandler = targetComponent.getTransferHandler();
        GraphTransferData data = new GraphTransferData();
        data.setMouseLocation(inMouseLocation);
        data.setTransferredVertex(inDropVertex);
        t.addTransferData(DataFlavor.DROP_FLAVOR, data);
        // The import result is discarded, and no source component is notified for vertex drops.
        targetTransferHandler.importData(targetComponent, t);
    }

    public void handleStringDrop(int inDropTargetID, Anything inDropValue, Point inMouseLocation)
    {
        Transferable t = new Transferable();
        GraphTransferData data = new GraphTransferData();
        data.setMouseLocation(inMouseLocation);
        // Expects a stringData entry in the drop value and stores its text form.
        data.setTransferString(inDropValue.getObject("stringData").toString());
        t.addTransferData(DataFlavor.DROP_FLAVOR, data);
        ULCGraphComponent targetComponent = (ULCGraphComponent) getSession().getRegistry().find(inDropTargetID);
        TransferHandler targetTransferHandler = targetComponent.getTransferHandler();
        // A source id is present only when the drag began in a component known to the session.
        Integer source = inDropValue.getInt("source");
        if (source != null)
        {
            IDnDComponent sourceComponent = (IDnDComponent) getSession().getRegistry().find(source);
            TransferHandler sourceTransferHandler = sourceComponent.getTransferHandler();
            Anything dropValueDragData = (Anything) inDropValue.getObject("dragData");
            if (dropValueDragData != null)
            {
                // The source rebuilds its own drag data, which is added as DRAG_FLAVOR so the
                // target can see what was dragged alongside the drop data.
                IDnDData dragData = sourceComponent.restoreDnDSourceData(dropValueDragData);
                t.addTransferData(DataFlavor.DRAG_FLAVOR, dragData);
            }
            if (targetTransferHandler.importData(targetComponent, t))
            {
                // On a successful import the source receives the transferable and action 3; on
                // failure it receives null and 0.
                sourceTransferHandler.exportDone((ULCComponent) sourceComponent, t, 3);
            }
            else
            {
                sourceTransferHandler.exportDone((ULCComponent) sourceComponent, null, 0);
            }
        }
        else
        {
            targetTransferHandler.importData(targetComponent, t);
        }
    }

    protected String typeString()
    {
        return TYPE_STRING;
    }
}
