package com.valnevo.ulc.graph.model;

import com.ulcjava.base.shared.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Edge from source port to target port.
 */
public class Edge extends GraphElement {

    private static final Logger LOG = Logger.getLogger(Edge.class);

    private String fSourceId;
    private String fTargetId;
    private List<Point> fControlPoints;

    public Edge() {
    }

    public Edge(final String inId, final String inSourceId, final String inTargetId) {
        setId(inId);
        this.fSourceId = inSourceId;
        this.fTargetId = inTargetId;
    }

    /**
     * Both ports must be non-null. Only their ids are kept, so later id changes on a port are not
     * followed.
     */
    public Edge(final String inId, final Port inSourcePort, final Port inTargetPort) {
        setId(inId);
        this.fSourceId = inSourcePort.getId();
        this.fTargetId = inTargetPort.getId();
    }

    public void setSourceId(final String inSourceId) {
        this.fSourceId = inSourceId;
    }

    public void setTargetId(final String inTargetId) {
        this.fTargetId = inTargetId;
    }

    public String getSourceId() {
        return fSourceId;
    }

    public String getTargetId() {
        return fTargetId;
    }

    public boolean isServerSideCreated() {
        LOG.info("isServerSideCreated...");
        LOG.info(" clientId():" + getClientId());
        LOG.info(" Id():" + getId());
        // Server-created means the edge has an id and either no client id or a client id equal to
        // it. For example, id "e1" with client id "e1" counts; client id "c7" does not. Logs three
        // info lines on every call.
        return (getId() != null) && ((getClientId() == null) || getId().equals(getClientId()));

    }

    public void setControlPoints(final List<Point> inControlPoints) {
        // The list is copied, so later changes to the caller's list do not affect the edge; null is
        // kept as null. The getter returns null until this is called.
        fControlPoints = inControlPoints == null ? null : new ArrayList<>(inControlPoints);
    }

    public List<Point> getControlPoints() {
        return fControlPoints;
    }
}
