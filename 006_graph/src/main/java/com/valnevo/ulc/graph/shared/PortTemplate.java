package com.valnevo.ulc.graph.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Defines a connectable port for shapes. Defines what connections this port can be involved in.
 */
public class PortTemplate implements Serializable {
    private final PortType fType;
    private final String fPortClass;
    private final String fTitle;
    /**
     * Not final because the four-argument constructor replaces the empty list with a copy of the
     * given one.
     */
    private List<PortConstraint> fConstraints;

    public PortTemplate(@NotNull PortType inPortType, @NotNull String inPortClass, @NotNull String inTitle) {
        fType = inPortType;
        fPortClass = inPortClass;
        fTitle = inTitle;
        fConstraints = new ArrayList<PortConstraint>();
    }

    /**
     * @param inPortClass        class of the port belonging to the target shape/block to which this shape/block is allowed to connect
     * @param inTitle            short description of the port
     */
    public PortTemplate(PortType inType, String inPortClass, String inTitle, List<PortConstraint> inPortConstraints) {
        this(inType, inPortClass, inTitle);

        fConstraints = new ArrayList<PortConstraint>(inPortConstraints);
    }

    @NotNull
    public PortType getType() {
        return fType;
    }

    public String getPortClass() {
        return fPortClass;
    }

    public void addConstraint(@NotNull PortConstraint inConstraint) {
        fConstraints.add(inConstraint);
    }

    public PortConstraint getConstraint(int inIndex) {
        return fConstraints.get(inIndex);
    }

    /**
     * Returns a copy, so callers cannot add or remove constraints this way; use addConstraint
     * instead.
     */
    public List<PortConstraint> getConstraints() {
        return new ArrayList<PortConstraint>(fConstraints);
    }

    public String getTitle() {
        return fTitle;
    }
}
