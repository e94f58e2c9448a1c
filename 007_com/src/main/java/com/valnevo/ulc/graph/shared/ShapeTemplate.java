/*
 * Describes a shape kind: its ShapeType, an internal name, a display name, an optional tooltip and
 * a set of PortTemplate objects. For equals and hashCode only the type and the name count, so two
 * templates differing just in display name, tooltip or ports are equal. toString returns the
 * display name, so wherever the template is turned into text, that name appears.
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

    public enum ShapeType {Container, Icon, Label, Rectangle, RoundedRectangle, Ellipse, DoubleEllipse, Triangle, Rhombus, HorizontalLine, Hexagon, Cylinder, Actor, Cloud, StraightConnector, HorizontalConnector, VerticalConnector, EntityRelation, Arrow}


    public ShapeTemplate(ShapeType inType, String inName, String inDisplayName) {
        fType = inType;
        fName = inName;
        fDisplayName = inDisplayName;
        fPortTemplates = new HashSet<PortTemplate>();
    }

    /**
     * The given set is copied into a new HashSet; PortTemplate does not override equals, so
     * duplicates are judged by identity.
     */
    public ShapeTemplate(ShapeType inType, String inName, String inDisplayname, Set<PortTemplate> inPortTemplates) {
        this(inType, inName, inDisplayname);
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
     * Returns the live set, not a copy, so changes made through it alter this template.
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

    /**
     * The name is compared with null-safe equals and the enum type by reference.
     */
    public boolean equals(Object inOExisting) {
        if (this == inOExisting) return true;
        if (!(inOExisting instanceof ShapeTemplate)) return false;

        ShapeTemplate that = (ShapeTemplate) inOExisting;

        if (fName != null ? !fName.equals(that.fName) : that.fName != null) return false;
        if (fType != that.fType) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = fType != null ? fType.hashCode() : 0;
        result = 31 * result + (fName != null ? fName.hashCode() : 0);
        return result;
    }


    public String toString() {
        return fDisplayName;
    }
}
