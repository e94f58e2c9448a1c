/*
 * A fixed, non-connectable image child at x=16, matching ICON_COLLAPSED_OFFSET, that
 * Vertex.applyState moves when the state changes.
 */
package com.valnevo.ulc.graph.client.model.cell;

import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;

public class VertexExpandIcon extends mxCell {

    public VertexExpandIcon() {
        super(null, new mxGeometry(16, 5, 7, 7), "icon;image=/shapes/expand.gif;movable=0;resizable=0;imageWidth=9;imageHeight=9;shadow=0");
        setVisible(true);
        setVertex(true);
        setConnectable(false);
    }
}
