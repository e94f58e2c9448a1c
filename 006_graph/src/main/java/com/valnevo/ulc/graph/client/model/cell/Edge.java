/*
 * An edge cell whose metadata mirrors its terminals. Setting a non-null source or target also
 * stores that cell's id in the edge metadata, while a null terminal leaves the stored id
 * unchanged.
 */
package com.valnevo.ulc.graph.client.model.cell;

import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;

public class Edge extends GraphElement {

    public Edge(CellMetaData.EdgeMetaData inValue) {
        super(inValue);
        setVertex(false);
        setEdge(true);
    }

    public Edge(CellMetaData.EdgeMetaData inValue, mxGeometry inGeometry, String inStyle) {
        super(inValue, inGeometry, inStyle);
        setVertex(false);
        setEdge(true);
    }

    @Override
    public CellMetaData.EdgeMetaData getMetaData() {
        // Casts the cell value, so the value must remain an EdgeMetaData.
        return (CellMetaData.EdgeMetaData) getValue();
    }

    public String getSourceId() {
        return getMetaData().getSourceId();
    }

    public String getTargetId() {
        return getMetaData().getTargetId();
    }

    @Override
    public void setSource(mxICell inSource) {
        super.setSource(inSource);
        if (inSource != null) {
            // Stores the terminal's cell id, not its metadata id.
            getMetaData().setSourceId(inSource.getId());
        }
    }

    @Override
    public void setTarget(mxICell inTarget) {
        super.setTarget(inTarget);
        if (inTarget != null) {
            getMetaData().setTargetId(inTarget.getId());
        }
    }


}
