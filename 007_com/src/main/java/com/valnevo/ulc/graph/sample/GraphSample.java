/*
 * Runs a sample application: a source, filter and sink vertex joined by two edges form a ULCGraph,
 * shown in a ULCGraphComponent beside a column with a shape palette and an outline of that
 * component. start builds each vertex with its ports through the vertex and port helpers before
 * the vertices enter the graph. Edges name their ends by port id string, for example e1 from
 * source.out to filter.in, and are added after the vertices carrying those ports. main hands the
 * class to DevelopmentRunner.
 */
package com.valnevo.ulc.graph.sample;

import com.valnevo.ulc.graph.ULCGraph;
import com.valnevo.ulc.graph.ULCGraphComponent;
import com.valnevo.ulc.graph.ULCGraphOutline;
import com.valnevo.ulc.graph.ULCGraphPalette;
import com.valnevo.ulc.graph.model.Edge;
import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.model.Vertex;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.ShapeTemplate;
import com.ulcjava.base.application.AbstractApplication;
import com.ulcjava.base.application.ULCBoxPane;
import com.ulcjava.base.application.ULCFrame;
import com.ulcjava.base.application.util.Rectangle;
import com.ulcjava.base.development.DevelopmentRunner;

/**
 * Example: a frame with a graph of three vertices joined by edges, a palette and an outline. The
 * client half (006_graph) must be on the class path.
 */
public class GraphSample extends AbstractApplication {

    public void start() {
        ULCGraph graph = new ULCGraph();
        // start declares no checked exceptions, so any failure while filling the graph is rethrown
        // unchecked with the original as cause, and the frame is then never shown.
        try {
            Vertex source = vertex("source", "Source", 40, 40);
            Vertex filter = vertex("filter", "Filter", 260, 40);
            Vertex sink = vertex("sink", "Sink", 480, 40);
            source.addPort(port("source.out", PortType.OUT, "Out"));
            filter.addPort(port("filter.in", PortType.IN, "In"));
            filter.addPort(port("filter.out", PortType.OUT, "Out"));
            sink.addPort(port("sink.in", PortType.IN, "In"));
            // All three vertices go in together, already carrying their ports.
            graph.addVertex(new Vertex[] {source, filter, sink});
            graph.addEdge(new Edge("e1", "source.out", "filter.in"));
            graph.addEdge(new Edge("e2", "filter.out", "sink.in"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ULCGraphComponent graphComponent = new ULCGraphComponent(graph);

        ULCGraphPalette palette = new ULCGraphPalette();
        // Each template pairs a shape type with an id and the label shown in the palette.
        palette.addShapeTemplate(new ShapeTemplate(ShapeTemplate.ShapeType.Container, "process", "Process"));
        palette.addShapeTemplate(new ShapeTemplate(ShapeTemplate.ShapeType.Ellipse, "state", "State"));
        palette.addShapeTemplate(new ShapeTemplate(ShapeTemplate.ShapeType.Rhombus, "decision", "Decision"));
        // set after the entries, as the palette sizes itself from them
        palette.setPreferredWidth(180);

        // One column with as many rows as added, here the palette above the outline.
        ULCBoxPane side = new ULCBoxPane(1, 0);
        side.add(ULCBoxPane.BOX_EXPAND_EXPAND, palette);
        // The outline is bound to the same component, so it shows the graph displayed at the
        // right.
        side.add(ULCBoxPane.BOX_EXPAND_EXPAND, new ULCGraphOutline(graphComponent));
        // Two columns: the side column at the left, the graph component at the right.
        ULCBoxPane content = new ULCBoxPane(2, 0);
        content.add(ULCBoxPane.BOX_EXPAND_EXPAND, side);
        content.add(ULCBoxPane.BOX_EXPAND_EXPAND, graphComponent);

        ULCFrame frame = new ULCFrame("Graph sample");
        // Close operation 3, as in SlideInPanelSample, ends the application along with the frame.
        frame.setDefaultCloseOperation(3);
        frame.add(content);
        frame.setVisible(true);
    }

    /**
     * Each vertex is a 140x100 rectangle at (inX, inY); with x at 40, 260 and 480 the three sit in
     * a row, 80 pixels apart (40 + 140 = 180, then 260).
     */
    private static Vertex vertex(String inId, String inTitle, int inX, int inY) {
        Vertex vertex = new Vertex(inId);
        vertex.setTitle(inTitle);
        vertex.setRectangle(new Rectangle(inX, inY, 140, 100));
        return vertex;
    }

    /**
     * Every port is of class data and carries one constraint naming class data, so both edges join
     * data ports at each end.
     */
    private static Port port(String inId, PortType inType, String inTitle) {
        Port port = new Port(inId, inType, "data", inTitle);
        port.addConstraint(new PortConstraint("data", 1, 1));
        return port;
    }

    public static void main(String[] args) {
        // The application class must be set before DevelopmentRunner.main runs, as that is the
        // class it starts.
        DevelopmentRunner.setApplicationClass(GraphSample.class);
        DevelopmentRunner.main(args);
    }
}
