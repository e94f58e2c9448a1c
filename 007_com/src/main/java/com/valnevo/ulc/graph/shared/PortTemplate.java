/*
 * Describes a port by type, class and title, plus a list of PortConstraint objects. Type, class
 * and title are fixed at construction; only the constraint list grows, through addConstraint. The
 * constructors and getConstraints copy the list, so callers never hold the template's own list,
 * though the PortConstraint objects inside are shared.
 */
package com.valnevo.ulc.graph.shared;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PortTemplate implements Serializable {
    private final PortType fType;
    private final String fPortClass;
    private final String fTitle;
    private List<PortConstraint> fConstraints;

    public PortTemplate(@NotNull PortType inPortType, @NotNull String inPortClass, @NotNull String inTitle) {
        fType = inPortType;
        fPortClass = inPortClass;
        fTitle = inTitle;
        fConstraints = new ArrayList<PortConstraint>();
    }

    public PortTemplate(PortType inType, String inPortClass, String inTitle, List<PortConstraint> inPortConstraints) {
        this(inType, inPortClass, inTitle);
        fConstraints = new ArrayList<PortConstraint>(inPortConstraints);
    }

    /**
     * Copies the template; adding a constraint to the copy leaves the original unchanged.
     */
    public PortTemplate(PortTemplate inTemplate) {
        this(inTemplate.getType(), inTemplate.getPortClass(), inTemplate.getTitle(), inTemplate.getConstraints());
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

    /**
     * The index is zero-based; an index out of range throws IndexOutOfBoundsException from the
     * list.
     */
    public PortConstraint getConstraint(int inIndex) {
        return fConstraints.get(inIndex);
    }

    public List<PortConstraint> getConstraints() {
        return new ArrayList<PortConstraint>(fConstraints);
    }

    public String getTitle() {
        return fTitle;
    }
}
