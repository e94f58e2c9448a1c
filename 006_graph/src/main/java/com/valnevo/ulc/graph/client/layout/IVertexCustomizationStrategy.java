package com.valnevo.ulc.graph.client.layout;

import com.valnevo.ulc.graph.client.UIGraph;
import com.valnevo.ulc.graph.client.UIGraphComponent;
import com.valnevo.ulc.graph.client.model.cell.Vertex;

/**
 * Sizes a vertex of one shape and places its ports.
 */
public interface IVertexCustomizationStrategy {
    void resizeVertex(Vertex inVertex, UIGraphComponent.BasicGraphComponent inGraphComponent);

    void rearrangePorts(Vertex inVertex, UIGraph.BasicGraph inGraph);

    /**
     * True when the ports are to be placed again after the vertex has been resized.
     */
    boolean rearrangePortsAfterResize();
}
