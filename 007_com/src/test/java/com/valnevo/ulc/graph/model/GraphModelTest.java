/*
 * Tests the checks GraphModel makes when vertices and edges are added. setUp gives each test
 * vertex a with two OUT ports and vertex b with three IN ports and one OUT port, some ports with
 * constraints and some without. refusal tries an edge with id e and turns an InvalidEdgeException
 * into its message, null meaning the edge was stored. portConstraints covers edges refused and
 * accepted by constraints and port types; duplicateIds shows that vertex ids, client ids and edge
 * ids are checked against one another.
 */
package com.valnevo.ulc.graph.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.valnevo.ulc.graph.event.DuplicateIdException;
import com.valnevo.ulc.graph.event.InvalidEdgeException;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;

import org.junit.Before;
import org.junit.Test;

public class GraphModelTest {
    private final GraphModel fModel = new GraphModel();

    /**
     * The id also serves as the port's fourth constructor argument; each class in inConnectable
     * adds a PortConstraint(class, 0, 1), and an empty list leaves the port without constraints.
     */
    private static Port port(String inId, PortType inType, String inClass, String... inConnectable) {
        Port port = new Port(inId, inType, inClass, inId);
        for (String connectable : inConnectable) {
            port.addConstraint(new PortConstraint(connectable, 0, 1));
        }
        return port;
    }

    @Before
    public void setUp() throws Exception {
        Vertex a = new Vertex("a");
        a.addPort(port("a.out", PortType.OUT, "data", "data"));
        a.addPort(port("a.out2", PortType.OUT, "data"));
        Vertex b = new Vertex("b");
        b.addPort(port("b.in", PortType.IN, "data", "data"));
        b.addPort(port("b.in2", PortType.IN, "data"));
        b.addPort(port("b.event", PortType.IN, "event", "data"));
        b.addPort(port("b.out", PortType.OUT, "data", "data"));
        fModel.addVertex(a);
        fModel.addVertex(b);
    }

    /**
     * Only InvalidEdgeException becomes a message; DuplicateIdException reaches the test. A
     * refused edge is not stored, so one test can try several edges under the same id e.
     */
    private String refusal(String inSource, String inTarget) throws DuplicateIdException {
        try {
            fModel.addEdge(new Edge("e", inSource, inTarget));
            return null;
        } catch (InvalidEdgeException e) {
            return e.getMessage();
        }
    }

    @Test
    public void portConstraints() throws Exception {
        // a.out constrains to class data, but b.event is of class event, so the source side fails.
        assertEquals("Port constraint violation. Source port constrains insufficient.", refusal("a.out", "b.event"));
        // Here the source matches, but b.in2 has no constraints, so the target side fails.
        assertEquals("Port constraint violation. Target port constrains insufficient.", refusal("a.out", "b.in2"));
        // Two OUT ports are refused on their type.
        assertEquals("Edge null  tries to connect port of the same type: OUT <-> OUT", refusal("a.out", "b.out"));
        // None of the three refusals stored an edge.
        assertNull(fModel.getEdge("e"));
        // a source without constraints takes any target whose constraints accept it
        assertNull(refusal("a.out2", "b.in"));
        assertNotNull(fModel.getEdge("e"));
    }

    @Test
    public void duplicateIds() throws Exception {
        // The client id of c is recorded as well as its id, so a later vertex may take neither a
        // nor client-7 as its id.
        Vertex clientVertex = new Vertex("c");
        clientVertex.setClientId("client-7");
        fModel.addVertex(clientVertex);
        for (String id : new String[] {"a", "client-7"}) {
            try {
                fModel.addVertex(new Vertex(id));
                fail(id);
            } catch (DuplicateIdException e) {
                assertEquals("Id '" + id + "' already used in repository.", e.getMessage());
            }
        }
        // Edge id b clashes with vertex b, although a.out to b.in passes every port check, and the
        // refused edge is not stored.
        try {
            fModel.addEdge(new Edge("b", "a.out", "b.in"));
            fail();
        } catch (DuplicateIdException expected) {
            assertNull(fModel.getEdge("b"));
        }
    }
}
