/*
 * Defines the small image cell that Vertex looks for among its children and moves between x 5 and
 * 16 when its collapse state flips.
 */
package com.valnevo.ulc.graph.client.model.cell;

import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;

/**
 * The icon which collapses the vertex.
 *
 */
public class VertexExpandIcon extends mxCell
{

    public VertexExpandIcon()
    {
        // It starts at x 16, the position Vertex gives it in the collapsed state, which is also a
        // new Vertex's default.
        super(null, new mxGeometry(16, 5, 7, 7), "icon;image=/com/mxgraph/swing/images/collapsed.gif;movable=0;resizable=0;imageWidth=9;imageHeight=9");
        setVisible(true);
        setVertex(true);
        setConnectable(false);
    }

}
