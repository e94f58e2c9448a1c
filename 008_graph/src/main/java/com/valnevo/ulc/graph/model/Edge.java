/*
 * Holds a graph edge as the pair of element ids it joins, plus an optional list of control points.
 * It stores ids rather than object references, so the port-based constructor keeps only the two
 * port ids. isServerSideCreated judges where the edge came from by comparing its id with its
 * client id.
 */
package com.valnevo.ulc.graph.model;

import com.ulcjava.base.shared.logging.Logger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This class describes the model representation of an Edge
 *
 */
public class Edge extends GraphElement {


    private static final Logger LOG = Logger.getLogger(Edge.class);

    private String fSourceId;

    private String fTargetId;

    private List<Point> fControlPoints;

    public Edge() {

    }

    /**
     * Stores the three ids as given; control points stay null until setControlPoints is called.
     */
    public Edge(@NotNull String inId, @NotNull String inSourceId, @NotNull String inTargetId) {
        setId(inId);
        fSourceId = inSourceId;
        fTargetId = inTargetId;
    }

    /**
     * Copies only getId() from each port, so later changes to either port's id are not seen by
     * this edge.
     */
    public Edge(String inId, Port inSourcePort, Port inTargetPort) {
        this(inId, inSourcePort.getId(), inTargetPort.getId());
    }

    public void setSourceId(String inSourceId) {
        fSourceId = inSourceId;
    }

    public void setTargetId(String inTargetId) {
        fTargetId = inTargetId;
    }

    public String getSourceId() {
        return fSourceId;
    }

    public String getTargetId() {
        return fTargetId;
    }

    /**
     * True only when an id exists and the client id is either absent or equal to it. With id "e1":
     * client id null or "e1" gives true, "c7" gives false, and a null id always gives false.
     */
    public boolean isServerSideCreated() {
        LOG.info("isServerSideCreated...");
        LOG.info(" clientId():"+getClientId());
        LOG.info(" Id():"+getId());
        // Check if NULL OR CLIENT-ID is the same as the Id
        return ((getId() != null) && (getClientId()==null || getId().equals(getClientId())));
    }

    public void setControlPoints(List<Point> inControlPoints) {
        fControlPoints = inControlPoints;
    }

    public List<Point> getControlPoints() {
        return fControlPoints;
    }
}
