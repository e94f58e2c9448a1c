package com.valnevo.ulc.graph;

import java.io.Serializable;

/**
 * Use this interface to implement a callback for when the selection of graph elements changes.
 */
public interface IGraphSelectionListener extends Serializable {
    /**
     * This method will be called if the selection of graph elements changes.
     * <p/>
     * The selection can be obtained in the {@link ULCGraph.GraphSelectionModel}
     */
    void selectionChanged();
}
