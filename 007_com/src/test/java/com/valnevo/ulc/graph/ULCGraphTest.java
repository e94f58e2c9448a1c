/*
 * Tests how a graph takes vertices created on the client, each carrying only a client id. A
 * registered graph listener must assign the real id in vertexAdded before the graph stores the
 * vertex. With no listener the graph throws InvalidStateException, an id already present gives
 * DuplicateIdException, and a fresh id makes the vertex retrievable by that id. A second test
 * checks that reporting an invalid port makes the graph invalid.
 */
package com.valnevo.ulc.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valnevo.ulc.graph.event.DuplicateIdException;
import com.valnevo.ulc.graph.event.IGraphListener;
import com.valnevo.ulc.graph.event.InvalidStateException;
import com.valnevo.ulc.graph.model.Edge;
import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.model.Vertex;
import com.valnevo.ulc.graph.shared.PortType;

import java.util.Collections;

import org.junit.Test;

public class ULCGraphTest {

    /**
     * A vertex as the client would send it: a client id, no server id, and marked as not created
     * on the server.
     */
    private static Vertex clientVertex(String inClientId) {
        Vertex vertex = new Vertex();
        vertex.setClientId(inClientId);
        vertex.setIsServerSideCreated(false);
        return vertex;
    }

    @Test
    public void clientVerticesNeedFreshIdsFromTheListener() throws Exception {
        ULCGraph graph = new ULCGraph();
        graph.addVertex(new Vertex("a"));
        try {
            graph.clientVerticesAdded(Collections.singletonList(clientVertex("c1")));
            fail();
        } catch (InvalidStateException expected) {
        }
        graph.addGraphListener(new IGraphListener() {
            public void vertexAdded(Vertex inVertex) {
                // Client id c2 gets id "a", already taken by the vertex added above, to force the
                // duplicate case; other vertices get "v-" plus the client id, so c3 becomes v-c3.
                inVertex.setId(inVertex.getClientId().equals("c2") ? "a" : "v-" + inVertex.getClientId());
            }

            public void vertexRemoved(Vertex inVertex) {
            }

            public void edgeAdded(Edge inEdge) {
            }

            public void edgeRemoved(Edge inEdge) {
            }
        });
        try {
            graph.clientVerticesAdded(Collections.singletonList(clientVertex("c2")));
            fail();
        } catch (DuplicateIdException e) {
            assertEquals("Id 'a' already used in repository.", e.getMessage());
        }
        Vertex added = clientVertex("c3");
        graph.clientVerticesAdded(Collections.singletonList(added));
        assertSame(added, graph.getVertex("v-c3"));
    }

    @Test
    public void graphIsValidUntilAPortIsReportedInvalid() {
        ULCGraph graph = new ULCGraph();
        assertTrue(graph.isValid());
        // A map from port to message; a single entry is enough to make isValid false.
        graph.setValidationState(Collections.singletonMap(new Port("p", PortType.IN, "data", "p"), "not connected"));
        assertFalse(graph.isValid());
    }
}
