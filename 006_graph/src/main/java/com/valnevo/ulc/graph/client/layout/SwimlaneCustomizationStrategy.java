package com.valnevo.ulc.graph.client.layout;

import com.valnevo.ulc.graph.client.UIGraph;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;
import com.mxgraph.util.mxConstants;
import com.mxgraph.util.mxRectangle;
import com.mxgraph.view.mxGraph;

import java.awt.FontMetrics;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Customizes vertices with style "swimlane".
 */
public class SwimlaneCustomizationStrategy extends AbstractVertexCustomizationStrategy {

    // high level spec for layout:
    // height: header + ((nr of ports max stackedIO direction) * portsize + 2*padding(left/right/top/bottom) + spacing
    // where header and portsize default to 20
    // where padding = spacing = 10

    @Override
    protected void doResizeVertex(final Vertex inVertex, final mxGraph inGraph, final FontMetrics inFontMetrics) {

        // find nr of rows
        final Set<Port> inPorts = inVertex.getPorts(PortType.IN);
        // Rows follow the longer of the in and out columns.
        final Set<Port> outPorts = inVertex.getPorts(PortType.OUT);
        final int rows = Math.max(inPorts.size(), outPorts.size());

        // HEADER + ((nr of ports max stackedIO direction) * portsize + 2*(padding(top/bottom)) + spacing (between ports)
        final int height = (Math.max(inFontMetrics.getHeight(), 20) + 10) * rows
                + 20 + 10 //header + padding top/bottom
                ;

        // calculate width
        // padding l/r + in + out + spacing in-out

        int maximumInWidth = 0;
        for (final Port port : inPorts) {
            maximumInWidth = Math.max(maximumInWidth, inFontMetrics.stringWidth(port.getTitle()));
        }

        int maximumOutWidth = 0;
        for (final Port port : outPorts) {
            maximumOutWidth = Math.max(maximumOutWidth, inFontMetrics.stringWidth(port.getTitle()));
        }

        // +25 = in port + out port + spacing inner + padding LR (10 + 10 + 5)
        final mxGeometry geometry = (mxGeometry)inVertex.getGeometry().clone();
        geometry.setHeight(height);
        // Widest in title 40 plus widest out title 60 gives a width of 125.
        geometry.setWidth(maximumInWidth + 25 + maximumOutWidth);

        inGraph.resizeCells(new Object[]{
                inVertex
        }, new mxRectangle[] {
                geometry
        });

        // now select the correct position for the ports
        rearrangePorts(inVertex, (UIGraph.BasicGraph)inGraph);
    }

    @Override
    public boolean rearrangePortsAfterResize() {
        return true;
    }

    @Override
    protected void rearrangePorts(Vertex inVertex, List<Port> inPorts, UIGraph.BasicGraph inGraph) {

        // now substract header size
        final Map<String, Object> style = inGraph.getCellStyle(inVertex);
        final int headerSize = obtainHeaderSize(style);
        // This equals headerSize / height. Height 200 and header 20 give 0.1.
        final double headerFraction = 1 / ((inVertex.getGeometry().getHeight() / headerSize));

        // Spreads the ports below the header only. With 3 ports and headerFraction 0.1, the step
        // is 0.9 / 4 = 0.225, so ports land at 0.325, 0.55 and 0.775.
        final double stepSize = (1.0 - headerFraction) / (inPorts.size()+1.0);
        double newPosition = 0;

        final mxICell[] movedCells = new mxICell[inPorts.size()];
        final mxGeometry[] newGeometries = new mxGeometry[inPorts.size()];

        for (int i=0; i<inPorts.size(); i++) {
            final mxICell port = inPorts.get(i);
            final mxGeometry geometry = (mxGeometry)port.getGeometry().clone();
            newPosition += stepSize;
            geometry.setY(newPosition+headerFraction);

            movedCells[i] = port;
            newGeometries[i] = geometry;
        }

        inGraph.resizeCells(movedCells, newGeometries);
    }

    /**
     * Get the header size from the styles
     * @param inStyle the cell style
     * @return the header size (or mxConstants.DEFAULT_STARTSIZE if not found)
     */
    private int obtainHeaderSize(final Map<String, Object> inStyle) {
        final Object rawValue = inStyle.get(mxConstants.STYLE_STARTSIZE);
        // A start size that is not an integer string, such as "23.5", throws
        // NumberFormatException.
        Integer value = rawValue != null ? Integer.valueOf(rawValue.toString()) : null;
        if (value==null) {
            value = mxConstants.DEFAULT_STARTSIZE;
        }

        return value.intValue();
    }
}
