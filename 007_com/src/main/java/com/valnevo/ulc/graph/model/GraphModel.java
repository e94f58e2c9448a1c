package com.valnevo.ulc.graph.model;

import com.valnevo.ulc.graph.event.DuplicateIdException;
import com.valnevo.ulc.graph.event.InvalidEdgeException;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.ulcjava.base.shared.logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Graph model used to store all vertices and edges.
 */
public class GraphModel implements Serializable {

    private static final Logger LOG = Logger.getLogger(GraphModel.class);

    /**
     * Holds top-level vertices in insertion order. fVerticesById indexes the same vertices; inner
     * vertices are not indexed and are found by walking inner elements.
     */
    private final List<Vertex> fVertices;

    private final Map<String, Vertex> fVerticesById;
    /**
     * Only edges added through addEdge are stored here; edges held as inner elements of vertices
     * are reached through the vertices.
     */
    private final Map<String, Edge> fEdgesById;

    {
        fVertices = new ArrayList<>();
        fVerticesById = new HashMap<>();
        fEdgesById = new HashMap<>();
    }

    /**
     * Returns all vertices of the currently visualized graph.
     *
     * @return all vertices of the currently visualized graph.
     */
    @NotNull
    public List<Vertex> getAllVertices() {
        // A read-only view that still reflects later additions and removals.
        return Collections.unmodifiableList(fVertices);
    }

    /**
     * Returns a {@link Vertex} with the given id, also searching inner elements of the vertices.
     *
     * @param inId the id of the {@link Vertex} to find
     * @return a {@link Vertex} with the given id
     */
    @Nullable
    public Vertex getVertex(String inId) {
        // The map is tried first, then a depth-first search through each top-level vertex's inner
        // elements; the first match wins. Returns null if nothing matches.
        Vertex vertex = fVerticesById.get(inId);
        if (vertex == null) {
            for (Vertex element : fVertices) {
                vertex = findVertexById(element, inId);
                if (vertex != null) {
                    return vertex;
                }
            }
        }
        return vertex;
    }

    private Vertex findVertexById(Vertex inVertex, String inId) {
        // Every vertex in the tree needs a non-null id, or this throws NullPointerException.
        if (inVertex.getId().equals(inId)) {
            return inVertex;
        }
        for (GraphElement graphElement : inVertex.getInnerElements()) {
            if (graphElement instanceof Vertex) {
                Vertex vertex = findVertexById((Vertex) graphElement, inId);
                if (vertex != null) {
                    return vertex;
                }
            }
        }
        return null;
    }


    /**
     * Adds the given {@link Vertex} instance to this model.
     *
     * @param inVertex to be added.
     * @throws DuplicateIdException if the given vertices id is already present.
     */
    public void addVertex(Vertex inVertex) throws DuplicateIdException {
        // checkId looks only at top-level vertices: their ids and client ids. Inner vertices and
        // edge ids are not checked.
        if (checkId(inVertex.getId())) {
            fVertices.add(inVertex);
            fVerticesById.put(inVertex.getId(), inVertex);
        } else {
            throw new DuplicateIdException("Id '" + inVertex.getId() + "' already used in repository.");
        }
    }

    /**
     * Adds a new edge to this model, whose source and target port have the given ids.
     * It validates the ports and ensure the edge does not connect ports of the same type.
     * Additionally it checks the {@link PortConstraint}s of both ports against the class of the other port.
     *
     * @param inEdge to add.
     * @throws DuplicateIdException if the id is already present.
     * @throws InvalidEdgeException if an invalid edge to add.
     */
    public void addEdge(@NotNull Edge inEdge) throws DuplicateIdException, InvalidEdgeException {

        // validate edge
        if (validateEdge(inEdge)) {
            // Validation runs before the id check, so an edge with bad ports and a clashing id
            // reports InvalidEdgeException.
            if (!checkId(inEdge.getId())) {
                throw new DuplicateIdException("Id '" + inEdge.getId() + "' already used in repository.");
            }
            // Reached only when validateEdge returned true; it either returns true or throws.
            fEdgesById.put(inEdge.getId(), inEdge);
        }

    }

    private boolean validateEdge(Edge inEdge) throws InvalidEdgeException {
        LOG.info("edge '" + inEdge.getId() + "' " + inEdge.getTitle() + "...");
        // getPort searches only ports of indexed top-level vertices. The asserts take effect only
        // with -ea; without them, a missing port throws NullPointerException at getClass().
        ConnectableGraphElement source = getPort(inEdge.getSourceId());
        ConnectableGraphElement target = getPort(inEdge.getTargetId());
        assert source != null;
        LOG.info(source.getClass().toString());
        assert target != null;
        LOG.info(target.getClass().toString());
        if (!(source instanceof Port) || !(target instanceof Port)) {
            throw new InvalidEdgeException("Port constraint violation.Given edge tries to establish an invalid connection.");
        } else {
            Port sourcePort = (Port) source;
            Port targetPort = (Port) target;
            LOG.info(" " + sourcePort.getType() + " <-> " + targetPort.getType());
            // Ports of the same PortType are rejected whatever their constraints.
            if (sourcePort.getType() == targetPort.getType()) {
                throw new InvalidEdgeException("Edge " + inEdge.getTitle() + "  tries to connect port of the same type: " + sourcePort.getType() + " <-> " + targetPort.getType());
            } else {
                boolean sourceResult = false;
                boolean targetResult = false;

                // check source port constraints to connect to target port
                List<PortConstraint> sourceConstraints = sourcePort.getConstraints();
                int sourceConstraintsSize = sourceConstraints.size();
                LOG.info(sourcePort.getTitle() + " with constraints: " + sourceConstraintsSize);
                // An empty source constraint list accepts any target. A non-empty list needs a
                // constraint whose connectable class equals the target's port class.
                if (sourceConstraintsSize > 0) {
                    for (PortConstraint portConstraint : sourceConstraints) {
                        LOG.info("try " + portConstraint.getConnectableClass() + " -> " + targetPort.getPortClass());
                        if (portConstraint.getConnectableClass().equals(targetPort.getPortClass())) {
                            sourceResult = true;
                        }
                    }
                } else {
                    sourceResult = true;
                }

                // check target port constraints to connect to source port
                List<PortConstraint> targetConstraints = targetPort.getConstraints();
                LOG.info(targetPort.getTitle() + " with constraints: " + targetConstraints.size());
                // The target side has no empty-list shortcut. A target with no constraints always
                // sets targetResult false; for example, two unconstrained ports give "Target port
                // constrains insufficient".
                for (PortConstraint portConstraint : targetConstraints) {
                    LOG.info("try " + portConstraint.getConnectableClass() + " -> " + sourcePort.getPortClass());
                    if (portConstraint.getConnectableClass().equals(sourcePort.getPortClass())) {
                        targetResult = true;
                    }
                }

                // Each message names the side whose constraints did not match the other port's
                // class.
                if (targetResult && sourceResult) {
                    return true;
                } else if (targetResult && !sourceResult) {
                    throw new InvalidEdgeException("Port constraint violation. Source port constrains insufficient.");
                } else if (sourceResult) {
                    throw new InvalidEdgeException("Port constraint violation. Target port constrains insufficient.");
                } else {
                    throw new InvalidEdgeException("Port constraint violation. Port constrains of both ports insufficient.");
                }

            }
        }

    }

    /**
     * Called for both vertex and edge ids, but compares only against vertex ids and vertex client
     * ids.
     */
    private boolean checkId(@NotNull String inId) {
        if (fVerticesById.containsKey(inId)) {
            return false;
        }
        for (Vertex vertex : fVertices) {
            if (inId.equals(vertex.getClientId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the port with the given id, searching the ports of all vertices.
     *
     * @param inId the id of the port to find
     * @return the port with the given id, or null if there is none
     */
    @Nullable
    public Port getPort(String inId) {
        // Ports of inner vertices are not searched. HashMap iteration order is unspecified, so if
        // two ports share an id, either may be returned. Every port id must be non-null.
        for (Vertex vertex : fVerticesById.values()) {
            for (Port port : vertex.getPorts()) {
                if (port.getId().equals(inId)) {
                    return port;
                }
            }
        }
        return null;
    }

    /**
     * The map is tried first, then edges stored as inner elements of each top-level vertex.
     */
    public Edge getEdge(String inId) {
        Edge edge = fEdgesById.get(inId);
        if (edge == null) {
            for (Vertex vertice : fVertices) {
                Edge e = findEdgeById(vertice, inId);
                if (e != null) {
                    return e;
                }
            }
        }
        return edge;
    }

    /**
     * A vertex's direct inner edges are checked before recursing into its inner vertices, so a
     * shallower match wins.
     */
    private Edge findEdgeById(Vertex inVertex, String inId) {
        for (GraphElement element : inVertex.getInnerElements()) {
            if (element instanceof Edge) {
                if (element.getId().equals(inId)) {
                    return (Edge) element;
                }
            }
        }

        for (GraphElement graphElement : inVertex.getInnerElements()) {
            if (graphElement instanceof Vertex) {
                Edge edge = findEdgeById((Vertex) graphElement, inId);
                if (edge != null) {
                    return edge;
                }
            }
        }
        return null;
    }

    /**
     * Returns the edge with the given client id, i.e., the id given by the external client.
     *
     * @param inClientId the clients id to identify the edge
     * @return the edge with the given client id
     */
    public Edge getEdgeByClientId(String inClientId) {
        // Only edges added through addEdge are searched. A null argument matches nothing, because
        // null client ids are skipped and equals(null) is false.
        for (Edge knownEdge : fEdgesById.values()) {
            String clientId = knownEdge.getClientId();
            if ((clientId != null) && clientId.equals(inClientId)) {
                return knownEdge;
            }
        }
        return null;
    }

    /**
     * Removes only a top-level vertex, found by its id, so a copy from the client removes the
     * registered instance. Edges whose ports belong to it stay in fEdgesById.
     */
    public void removeVertex(Vertex inVertex) {
        Vertex registered = fVerticesById.remove(inVertex.getId());
        fVertices.remove(registered != null ? registered : inVertex);
    }

    /**
     * Removes by the edge's current id; an edge whose id changed after adding stays stored.
     */
    public void removeEdge(Edge inEdge) {
        fEdgesById.remove(inEdge.getId());
    }
}
