/*
 * Checks the messages a GraphMultiplicity rule built for port a.out returns for candidate edges
 * between real mxGraph cells, null meaning the edge is accepted. The vertex and port helpers add
 * cells to one shared graph and give each port the id vertexId.name, so a's port out matches the
 * rule. Each assertion passes a source, a target and a source edge count through check. The first
 * test joins ports of sibling vertices; the second uses a vertex nested in a, and a plain vertex
 * as target.
 */
package com.valnevo.ulc.graph.client.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.view.mxGraph;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class GraphMultiplicityTest {
    /**
     * Shared by both helpers, so every cell of a test lands in one model; JUnit creates a new
     * instance, and so a new graph, for each test method.
     */
    private final mxGraph fGraph = new mxGraph();
    // the rule of port a.out: class data, one edge to a data port at most
    private final GraphMultiplicity fRule = new GraphMultiplicity("a.out", true, "data", null, null, 0, "1",
            Collections.singletonList("data"), "count error ", "type error", true);

    /**
     * Adds a 100x100 vertex at the origin under inParent, using inId for both meta data names and
     * the cell id; passing another vertex as parent nests the new one inside it.
     */
    private Vertex vertex(String inId, Object inParent) {
        Vertex vertex = new Vertex(new CellMetaData.VertexMetaData(inId, inId, null), new mxGeometry(0, 0, 100, 100), null);
        vertex.setId(inId);
        fGraph.addCell(vertex, inParent);
        return vertex;
    }

    /**
     * Builds a port with id vertexId.name and one PortConstraint(class, 0, 1) per class in
     * inConnectable; with none given, the constraint list is empty rather than null.
     */
    private Port port(Vertex inVertex, String inName, PortType inType, String inClass, String... inConnectable) {
        String id = inVertex.getId() + "." + inName;
        CellMetaData.PortMetaData metaData = new CellMetaData.PortMetaData(inName, inType, inClass, id);
        metaData.setConstraints(new ArrayList<PortConstraint>());
        for (String connectable : inConnectable) {
            metaData.getConstraints().add(new PortConstraint(connectable, 0, 1));
        }
        Port port = new Port(metaData);
        port.setId(id);
        fGraph.addCell(port, inVertex);
        return port;
    }

    /**
     * The second argument is always null and the target count always 0, so only source, target and
     * source count vary between cases.
     */
    private String check(Object inSource, Object inTarget, int inSourceCount) {
        return fRule.check(fGraph, null, inSource, inTarget, inSourceCount, 0);
    }

    @Test
    public void rulesBetweenSiblingVertices() {
        Vertex a = vertex("a", fGraph.getDefaultParent());
        Vertex b = vertex("b", fGraph.getDefaultParent());
        Port aOut = port(a, "out", PortType.OUT, "data", "data");
        Port bIn = port(b, "in", PortType.IN, "data", "data");

        assertNull(check(aOut, bIn, 0));
        // With one edge already counted on the source, the same pair is refused, and the message
        // is the count error text followed by the counts and a newline.
        assertEquals("count error current: 1 / 0\n", check(aOut, bIn, 1));
        assertEquals("Ports of the same container cannot be connected to one another!",
                check(aOut, port(a, "in", PortType.IN, "data", "data"), 0));
        // Two OUT ports on sibling vertices are refused even though their classes and constraints
        // match.
        assertEquals("Both ports of the same type, on the same level.", check(aOut, port(b, "out", PortType.OUT, "data", "data"), 0));
        // The target's class other is not in the rule's accepted list, so the type error text is
        // returned with a newline.
        assertEquals("type error\n", check(aOut, port(b, "other", PortType.IN, "other", "data"), 0));
        // the rule judges only edges from its own port
        assertNull(check(port(b, "out2", PortType.OUT, "data", "data"), bIn, 5));
    }

    @Test
    public void rulesOnTerminalsAndNestedVertices() {
        Vertex a = vertex("a", fGraph.getDefaultParent());
        Vertex inner = vertex("inner", a);
        Port aOut = port(a, "out", PortType.OUT, "data", "data");

        // A vertex as target is refused before any port rule is tried.
        assertEquals("Both terminals need to be ports.", check(aOut, inner, 0));
        // This port got no connectable classes, so its constraint list is empty and the edge
        // cannot be judged.
        assertEquals("No constraints for ports found. Cannot validate new edge.",
                check(aOut, port(inner, "free", PortType.IN, "data"), 0));
        // Between a vertex and one nested in it, an OUT port of the inner vertex is accepted from
        // a's OUT port.
        assertNull(check(aOut, port(inner, "out", PortType.OUT, "data", "data"), 0));
        // An IN port of the nested vertex is refused from a's OUT port.
        assertEquals("The ports cannot be connected", check(aOut, port(inner, "in", PortType.IN, "data", "data"), 0));
    }
}
