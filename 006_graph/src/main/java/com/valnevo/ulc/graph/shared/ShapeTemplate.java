/*
 * Describes a shape kind: a ShapeType, an internal name, a display name, an optional tooltip and a
 * set of port templates. Equality and hashing use only the type and name, so templates that differ
 * in display name, tooltip or ports are equal and collapse to one entry in a hash set.
 */
package com.valnevo.ulc.graph.shared;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ShapeTemplate implements Serializable {
    private final ShapeType fType;
    private final String fName;
    private final String fDisplayName;
    private String fToolTip;
    private Set<PortTemplate> fPortTemplates;

    public ShapeTemplate(ShapeType inType, String inName, String inDisplayName) {
        fType = inType;
        fName = inName;
        fDisplayName = inDisplayName;
        fPortTemplates = new HashSet<PortTemplate>();
    }

    public ShapeTemplate(ShapeType inType, String inName, String inDisplayname, Set<PortTemplate> inPortTemplates) {
        this(inType, inName, inDisplayname);
        // Copies the caller's set into a fresh HashSet, replacing the empty one made by the
        // delegated constructor, so later changes to the caller's set do not reach this template;
        // a null set throws NullPointerException.
        fPortTemplates = new HashSet<PortTemplate>(inPortTemplates);
    }

    public ShapeTemplate(ShapeType inType, String inName, String inDisplayName, Set<PortTemplate> inPortTemplates, String inToolTip) {
        this(inType, inName, inDisplayName, inPortTemplates);
        fToolTip = inToolTip;
    }

    public String getName() {
        return fName;
    }

    public ShapeType getType() {
        return fType;
    }

    public String getDisplayName() {
        return fDisplayName;
    }


    public void addPortTemplate(PortTemplate inPortTemplate) {
        fPortTemplates.add(inPortTemplate);
    }

    /**
     * Returns the internal set itself, so changes made through it alter this template.
     */
    public Set<PortTemplate> getPortTemplates() {
        return fPortTemplates;
    }

    public String getToolTip() {
        return fToolTip;
    }

    public void setToolTip(String inToolTip) {
        fToolTip = inToolTip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShapeTemplate)) return false;

        ShapeTemplate that = (ShapeTemplate) o;

        if (fName != null ? !fName.equals(that.fName) : that.fName != null) return false;
        if (fType != that.fType) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = (fType != null ? fType.hashCode() : 0);
        result = 31 * result + (fName != null ? fName.hashCode() : 0);
        return result;
    }

    public enum ShapeType {
        Container,
        Icon,
        Label,
        Rectangle,
        RoundedRectangle,
        Ellipse,
        DoubleEllipse,
        Triangle,
        Rhombus,
        HorizontalLine,
        Hexagon,
        Cylinder,
        Actor,
        Cloud
    }

    @Override
    public String toString() {
        // Yields the display name, which is null if the template was built with a null one.
        return fDisplayName;
    }

}
