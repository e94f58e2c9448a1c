package com.valnevo.ulc.graph.model;

import com.valnevo.ulc.graph.shared.PortColor;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.StyleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Graph port. Defines a port to or from an element.
 *
 */
public class Port extends ConnectableGraphElement {

    /**
     * Type, class and constraints are fixed at construction; constraints only grow through
     * addConstraint.
     */
    private final PortType fType;
    private final List<PortConstraint> fConstraints;
    /**
     * GraphModel.validateEdge compares this with equals against the other port's
     * PortConstraint.getConnectableClass values.
     */
    private final String fPortClass;
    private Map<PortColor, String> fColorMap;
    private boolean fHideLabel;

    /**
     * Creates a port of the given type without constraints.
     *
     * @param inId          the id of this port
     * @param inPortType    the port type
     * @param inPortClass   the port class
     * @param inTitle       the title of this port
     */
    public Port(@NotNull String inId,
                @NotNull PortType inPortType,
                @NotNull String inPortClass,
                String inTitle) {
        setId(inId);
        fType = inPortType;
        fPortClass = inPortClass;
        setTitle(inTitle);
        fConstraints = new ArrayList<>();
        fColorMap = new HashMap<>();
    }

    /**
     * Returns the type of this port
     *
     * @return the type of this port
     */
    @NotNull
    public PortType getType() {
        return fType;
    }

    /**
     * Returns the class of this port
     *
     * @return the class of this port,
     */
    public String getPortClass() {
        return fPortClass;
    }

    /**
     * Returns the live map, which setStyle(PortColor, String) also writes into.
     */
    public Map<PortColor, String> getColorMap() {
        return fColorMap;
    }

    public void setColorMap(final Map<PortColor, String> inColorMap) {
        // The map is copied, so the caller's later changes do not reach the port; null throws
        // NullPointerException.
        this.fColorMap = new HashMap<>(inColorMap);
    }

    /**
     * Adds the given {@link PortConstraint} to this port.
     *
     * @param inConstraint the constraint to add.
     */
    public void addConstraint(@NotNull PortConstraint inConstraint) {
        fConstraints.add(inConstraint);
    }

    /**
     * Returns the constraint at the specified position.
     *
     * @param inIndex index of the constraint to return.
     * @return the constraint at the specified position in this list.
     */
    public PortConstraint getConstraint(int inIndex) {
        // Indices follow the order of addConstraint calls; an index out of range throws
        // IndexOutOfBoundsException.
        return fConstraints.get(inIndex);
    }

    /**
     * Returns a list of all constraints for this port.
     *
     * @return a list of all constraints for this port.
     */
    public List<PortConstraint> getConstraints() {
        // Returns a copy; changing it does not change this port's constraints.
        return new ArrayList<>(fConstraints);
    }

    @Override
    public void setStyle(StyleType inType, String inValue) {
        // Port styles go through the color map. getStyles still returns the inherited map, which
        // stays empty unless modified directly.
        throw new UnsupportedOperationException("setStyle for style type colors not supported. Use setStyle(PortColor,value).");
    }

    public void setStyle(PortColor inColor, String inValue) {
        fColorMap.put(inColor, inValue);
    }

    public void setHideLabel(boolean inHideLabel) {
        this.fHideLabel = inHideLabel;
    }

    public boolean isHideLabel() {
        return fHideLabel;
    }
}
