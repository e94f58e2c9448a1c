package com.valnevo.ulc.graph.client.dnd;

import com.valnevo.ulc.graph.client.UIGraphComponent;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.ulcjava.base.client.dnd.DnDData;

import java.awt.Point;

public class GraphDnDData extends DnDData {

    private Vertex fVertex;
    private Point fLocation;

    private final UIGraphComponent fUIGraphComponent;

    /**
     * @param inUIGraphComponent the UIGraphComponent from which transfer is initiated
     * @param inVertex           the cell which is transferred
     */
    public GraphDnDData(UIGraphComponent inUIGraphComponent, Vertex inVertex) {
        // The text is set to an empty string so that handleDrop sees no string payload and takes
        // the vertex path.
        super("");
        fUIGraphComponent = inUIGraphComponent;
        fVertex = inVertex;
    }

    /**
     * Leaves the vertex null, so handleDrop falls through to the string path when inValue is
     * non-empty.
     */
    public GraphDnDData(UIGraphComponent inUIGraphComponent, String inValue) {
        super(inValue);
        fUIGraphComponent = inUIGraphComponent;
    }

    /**
     * @return the Vertex which is transferred
     */
    public Vertex getVertex() {
        return fVertex;
    }

    /**
     * @return the id of the UIGraphComponent from which transfer is initiated
     */
    public int getComponentId() {
        // Requires a non-null component, because the id is read from it on every call.
        return fUIGraphComponent.getId();
    }

    /**
     * @param inLocation the drop destination location
     */
    public void setLocation(Point inLocation) {
        // Stays null until set, and handleDrop reads it on both drop paths.
        fLocation = inLocation;
    }

    /**
     * @return the drop destination location
     */
    public Point getLocation() {
        return fLocation;
    }

}
