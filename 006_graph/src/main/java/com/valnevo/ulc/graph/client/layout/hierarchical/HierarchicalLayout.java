package com.valnevo.ulc.graph.client.layout.hierarchical;

import com.mxgraph.layout.hierarchical.mxHierarchicalLayout;
import com.mxgraph.view.mxGraph;

/**
 * The hierarchical layout of the graph component; jgraphx's layout does the work.
 */
public class HierarchicalLayout extends mxHierarchicalLayout {
    public HierarchicalLayout(mxGraph inGraph, int inOrientation) {
        super(inGraph, inOrientation);
    }
}
