/*
 * Selection model from the graph library that also exposes its registered event listeners.
 */
package com.valnevo.ulc.graph.client.model;

import com.mxgraph.view.mxGraph;
import com.mxgraph.view.mxGraphSelectionModel;

import java.util.List;

public class BasicGraphSelectionModel extends mxGraphSelectionModel {
    public BasicGraphSelectionModel(mxGraph graph) {
        super(graph);
    }

    /**
     * Returns the field itself.
     */
    public List getEventListeners() {
        return eventListeners;
    }
}
