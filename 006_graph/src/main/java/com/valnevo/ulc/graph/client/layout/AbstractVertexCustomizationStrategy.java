/*
 * Base for vertex customization strategies. Resizing is deferred to the Swing event thread and
 * handed to the subclass hook together with the component's font metrics. Ports are spread evenly
 * over the vertex height, one group per port type.
 */
package com.valnevo.ulc.graph.client.layout;

import com.valnevo.ulc.graph.client.UIGraph;
import com.valnevo.ulc.graph.client.UIGraphComponent;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;
import com.mxgraph.view.mxGraph;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public abstract class AbstractVertexCustomizationStrategy implements IVertexCustomizationStrategy {

    protected abstract void doResizeVertex(Vertex inVertex, mxGraph inGraph, FontMetrics inFontMetrics);

    @Override
    public final void resizeVertex(Vertex inVertex, UIGraphComponent.BasicGraphComponent inGraphComponent) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {

                // Graphics and font metrics are read only when the queued task runs, not when
                // resizeVertex is called.
                final FontMetrics fontMetrics = inGraphComponent.getGraphics().getFontMetrics();
                doResizeVertex(inVertex, inGraphComponent.getGraph(), fontMetrics);
            }
        });
    }

    @Override
    public void rearrangePorts(Vertex inVertex, UIGraph.BasicGraph inGraph) {
        // Each type is spaced on its own, in the order REPLICATE_IN, REPLICATE_OUT, IN, OUT.
        // Copying each set into a list gives it an indexable order.
        rearrangePorts(inVertex, new ArrayList<Port>(inVertex.getPorts(PortType.REPLICATE_IN)), inGraph);
        rearrangePorts(inVertex, new ArrayList<Port>(inVertex.getPorts(PortType.REPLICATE_OUT)), inGraph);
        rearrangePorts(inVertex, new ArrayList<Port>(inVertex.getPorts(PortType.IN)), inGraph);
        rearrangePorts(inVertex, new ArrayList<Port>(inVertex.getPorts(PortType.OUT)), inGraph);
    }

    @Override
    public boolean rearrangePortsAfterResize() {
        // Defaults to false; subclasses can return true to ask for rearranging after a resize.
        return false;
    }

    protected void rearrangePorts(Vertex inVertex, List<Port> inPorts, UIGraph.BasicGraph inGraph) {

        // Example: 3 ports give a step of 0.25 and y values 0.25, 0.5 and 0.75. An empty list
        // makes zero-length arrays, so nothing moves.
        final double stepSize = 1.0 / (inPorts.size()+1.0);
        double newPosition = 0;

        final mxICell[] movedCells = new mxICell[inPorts.size()];
        final mxGeometry[] newGeometries = new mxGeometry[inPorts.size()];

        for (int i=0; i<inPorts.size(); i++) {
            final mxICell port = inPorts.get(i);
            // A cloned geometry is edited so the port is unchanged until resizeCells applies all
            // new geometries in one call.
            final mxGeometry geometry = (mxGeometry)port.getGeometry().clone();
            newPosition += stepSize;
            geometry.setY(newPosition);

            movedCells[i] = port;
            newGeometries[i] = geometry;
        }

        inGraph.resizeCells(movedCells, newGeometries);
    }
}
