/*
 * Client half of a selection model proxy: it builds a graph selection model for a graph component
 * and reports each selection change to the server as arrays of cell ids. createBasicObject takes
 * the component from the first construction argument, creates the model over that component's
 * graph and attaches a handler to its "change" event. The handler takes the two cell collections
 * from the event, and selectionChanged turns each into an id array before calling
 * "selectionChanged" on the server side. The no-argument setSelectionCells clears the model.
 */
package com.valnevo.ulc.graph.client;

import com.valnevo.ulc.graph.client.model.BasicGraphSelectionModel;
import com.mxgraph.model.mxCell;
import com.mxgraph.util.mxEventObject;
import com.mxgraph.util.mxEventSource;
import com.mxgraph.view.mxGraphSelectionModel;
import com.ulcjava.base.client.UIProxy;

import java.util.Collection;
import java.util.List;

import javax.naming.OperationNotSupportedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UIGraphSelectionModel extends UIProxy {
    UIGraphComponent fComponent;

    @Override
    @NotNull
    protected Object createBasicObject(Object[] inArguments) {
        UIGraphComponent component = (UIGraphComponent) inArguments[0];
        fComponent = component;
        BasicGraphSelectionModel selectionModel = new BasicGraphSelectionModel(component.getGraph());
        // Registered before the model is returned, so every change fired afterwards reaches the
        // server.
        selectionModel.addListener("change", new SelectionHandler());
        return selectionModel;
    }

    @Override
    @NotNull
    public BasicGraphSelectionModel getBasicObject() {
        // The cast holds because createBasicObject creates a BasicGraphSelectionModel.
        return (BasicGraphSelectionModel) super.getBasicObject();
    }

    public void setSelectionCells(@NotNull List<String> inCellIds) throws OperationNotSupportedException {
        throw new OperationNotSupportedException("not yet implemented");
    }

    public void setSelectionCells() {
        getBasicObject().clear();
    }

    private class SelectionHandler implements mxEventSource.mxIEventListener {
        @Override
        public void invoke(Object inSender, @NotNull mxEventObject inEvt) {
            mxGraphSelectionModel model = (mxGraphSelectionModel) inSender;
            // the selection change event reports the cells under swapped property names
            Collection<mxCell> added = (Collection<mxCell>) inEvt.getProperty("removed");
            Collection<mxCell> removed = (Collection<mxCell>) inEvt.getProperty("added");

            selectionChanged(model, added, removed);
        }
    }

    /**
     * A null collection yields an empty array; for example, added cells with ids "a" and "b" and a
     * null removed collection send {"a","b"} and {} in that order.
     */
    public void selectionChanged(mxGraphSelectionModel inModel, @Nullable Collection<mxCell> inAdded, @Nullable Collection<mxCell> inRemoved) {
        String[] addedIds;
        if (inAdded != null) {
            addedIds = new String[inAdded.size()];
            int i = 0;
            for (mxCell cell : inAdded) {
                addedIds[i++] = cell.getId();
            }
        } else {
            addedIds = new String[0];
        }
        String[] removedIds;
        if (inRemoved != null) {
            removedIds = new String[inRemoved.size()];
            int i = 0;
            for (mxCell cell : inRemoved) {
                removedIds[i++] = cell.getId();
            }
        } else {
            removedIds = new String[0];
        }
        invokeULC("selectionChanged", new Object[]{addedIds, removedIds});
    }
}
