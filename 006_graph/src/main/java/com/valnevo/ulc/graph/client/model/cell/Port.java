/*
 * A connectable vertex cell for a port, drawn as a small shape pinned to its parent's left edge
 * for IN and REPLICATE_IN ports and to the right edge otherwise. Its geometry and style come from
 * the port type, the diameter and the shape type, and setDiameter and setShapeType rebuild the
 * matching part. PortMetaData supplies the type, class and server-side id that connection checks
 * read.
 */
package com.valnevo.ulc.graph.client.model.cell;

import com.valnevo.ulc.graph.shared.PortColor;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.ShapeTemplate;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.util.mxPoint;

import java.util.HashMap;
import java.util.Map;

public class Port extends GraphElement {

    private Map<PortColor, String> fColorMap;

    private double fDiameter = 20d;

    private ShapeTemplate.ShapeType fShapeType = ShapeTemplate.ShapeType.Ellipse;

    public Port(CellMetaData.PortMetaData inValue) {
        super(inValue);
        // Field initialisers have already run here, so the style uses the ellipse default and the
        // geometry uses the diameter of 20.
        String labelPosition = isInType(inValue.getPortType()) ? "right" : "left";
        String textAlign = isInType(inValue.getPortType()) ? "left" : "right";
        String style = "align=" + textAlign + ";labelPosition=" + labelPosition + ";shape=" + fShapeType.toString().toLowerCase();
        setGeometry(getGeometry(inValue));
        setStyle(style);
        setVertex(true);
        setConnectable(true);
        fColorMap = new HashMap<>();
    }

    private mxGeometry getGeometry(CellMetaData.PortMetaData inValue) {
        // Relative geometry puts x=0 at the parent's left edge and x=1 at its right edge. The
        // offset of minus half the diameter centres the port on that point, so with diameter 20 an
        // IN port's centre sits at the parent's top-left corner.
        double portSide = isInType(inValue.getPortType()) ? 0 : 1;
        mxGeometry portGeometry = new mxGeometry(portSide, 0d, fDiameter, fDiameter);
        portGeometry.setOffset(new mxPoint(-fDiameter / 2, -fDiameter / 2));

        portGeometry.setRelative(true);
        return portGeometry;
    }

    private boolean isInType(PortType inValue) {
        return inValue == PortType.IN || inValue == PortType.REPLICATE_IN;
    }

    public boolean hasInnerEdgeConnections() {
        // The parent must be a Vertex; the search runs over its inner elements, not its children.
        Vertex parent = (Vertex) getParent();

        for (GraphElement element : parent.getInnerElements()) {
            if (element instanceof Edge) {
                Edge edge = (Edge) element;

                // Edges are matched against this port's metadata id, not its cell id.
                String id = getMetaData().getId();
                if (edge.getSourceId().equals(id) || edge.getTargetId().equals(id)) {
                    return true;
                }
            }
        }

        return false;
    }

    public PortType getType() {
        return getMetaData().getPortType();
    }

    @Override
    public CellMetaData.PortMetaData getMetaData() {
        return (CellMetaData.PortMetaData) getValue();
    }

    public Map<PortColor, String> getColorMap() {
        return fColorMap;
    }

    public void setColorMap(Map<PortColor, String> inColorMap) {
        // Stores a copy of the map, whereas getColorMap returns the live map.
        this.fColorMap = new HashMap<>(inColorMap);
    }

    public double getDiameter() {
        return fDiameter;
    }

    public void setDiameter(double inDiameter) {
        this.fDiameter = inDiameter;
        // Rebuilding resets the port to its default edge position, replacing any geometry set
        // elsewhere.
        setGeometry(getGeometry((CellMetaData.PortMetaData) getValue()));
    }

    public ShapeTemplate.ShapeType getShapeType() {
        return fShapeType;
    }

    public void setShapeType(ShapeTemplate.ShapeType inShapeType) {
        fShapeType = inShapeType;
        setStyleValue("shape", fShapeType.toString().toLowerCase());
    }
}
