/*
 * Validates a proposed edge between two port cells on behalf of one specific port, adding
 * port-type, port-class, nesting and cardinality rules to the JGraphX multiplicity check. The
 * constraint-based constructor turns a PortConstraint into count limits, one allowed neighbour
 * class and localised error texts. check() then applies its rules in a fixed order and returns
 * null when it has no objection, or an error message otherwise. The earliest failing rule decides
 * the message; only the count and neighbour checks can combine into one message. Every text comes
 * from one resource bundle through getLocalisedString.
 */
package com.valnevo.ulc.graph.client.model;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxICell;
import com.mxgraph.util.mxUtils;
import com.mxgraph.view.mxGraph;
import com.mxgraph.view.mxMultiplicity;
import com.ulcjava.base.shared.logging.Logger;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.w3c.dom.Element;

public class GraphMultiplicity extends mxMultiplicity {

    private static final Logger LOG = Logger.getLogger(GraphMultiplicity.class);

    /**
     * Cell id of the port this rule belongs to; check() raises nothing for edges whose source has
     * a different id.
     */
    private final String fPortId;

    public GraphMultiplicity(String inId, boolean inSource, String inType, String inAttr, String inValue, int inMin,
                             String inMax, Collection<String> inValidNeighbors, String inCountError, String inTypeError,
                             boolean inValidNeighborsAllowed) {
        super(inSource, inType, inAttr, inValue, inMin, inMax, inValidNeighbors, inCountError, inTypeError, inValidNeighborsAllowed);
        fPortId = inId;
    }

    /**
     * Builds a source-side rule from a constraint. The cardinality min and max become the count
     * limits, with the max passed as a decimal string, and the connectable class becomes the
     * allowed neighbour. Both error messages are formatted here, so later changes to the
     * constraint do not reach them.
     */
    public GraphMultiplicity(String inId, String inType, PortConstraint inPortConstraint, String inPortClass) {
        super(true, inType, null, null, inPortConstraint.getCardinalityMin(), Integer.toString(inPortConstraint.getCardinalityMax()),
              Arrays.asList(inPortConstraint.getConnectableClass()),
              getLocalisedString("connection.count.error", inPortConstraint.getCardinalityMin(),
                                 inPortConstraint.getCardinalityMax()),
              getLocalisedString("connection.forbidden", inPortClass, inPortConstraint.getConnectableClass()), true);
        fPortId = inId;
    }

    @Override
    public String check(mxGraph inGraph, Object inEdge, Object inSource, Object inTarget, int inSourceCountOut,
                        int inTargetCountIn) {
        StringBuilder error = new StringBuilder();

        // Checks if the cells are absolutely valid
        mxICell sourceParent = ((mxICell)inSource).getParent();
        mxICell targetParent = ((mxICell) inTarget).getParent();
        // Exact class comparison: a subclass of Port is rejected as an invalid type, just like a
        // non-port cell.
        if (inSource.getClass() != Port.class || inTarget.getClass() != Port.class) {
            return getLocalisedString("connection.invalid.type");
        } else {
            Port sourcePort = (Port) inSource;
            Port targetPort = (Port) inTarget;

            int c1 = sourcePort.getMetaData().getConstraints().size();
            LOG.info("sourcePortConstraints = " + c1);
            int c2 = targetPort.getMetaData().getConstraints().size();
            LOG.info("targetPortConstraints = " + c2);
            // A port with an empty constraint list cannot be connected at all, whichever end of
            // the edge it is on.
            if (c1 == 0 || c2 == 0) {
                return getLocalisedString("connection.no.constraints");
            }
        }

        // Checks only if the id of the source equals the id of this port
        if (!((mxICell) inSource).getId().equals(fPortId)) {
            // Rules for other ports are left alone; null means this rule raises no error.
            return null;
        }

        // Checks only if the classes are OK
        if (!((CellMetaData.PortMetaData) ((mxICell) inSource).getValue()).getPortClass().equals(type)) {
            // type holds the port class this rule was built for, so a source of another class is
            // not this rule's concern.
            return null;
        }
        // Two ports on the same vertex may not be joined.
        if (sourceParent == targetParent) {
            return getLocalisedString("connection.cyclic.error");
        }

        // Nesting case: one terminal's parent is the other terminal's grandparent, such as a port
        // of an inner vertex and a port of the vertex that contains it.
        if (((targetParent != null) && (sourceParent == targetParent.getParent())
                || ((sourceParent != null) && (sourceParent.getParent() == targetParent)))) {
            if (inSource instanceof Port && inTarget instanceof Port) {
                CellMetaData.PortMetaData sourceMetaData = (CellMetaData.PortMetaData) ((mxICell) inSource).getValue();
                CellMetaData.PortMetaData targetMetaData = (CellMetaData.PortMetaData) ((mxICell) inTarget).getValue();
                // Allowed only when both port classes match and the pair is one of these:
                // replicate-in to in or out to replicate-out, in either direction, or two IN
                // ports, or two OUT ports. For example, an outer IN joined to an inner IN of the
                // same class passes, while IN to OUT fails.
                if ((!isValidPortTypes(sourceMetaData, targetMetaData) && !isValidPortTypes(targetMetaData, sourceMetaData))
                        && (sourceMetaData.getPortType() != PortType.IN || targetMetaData.getPortType() != PortType.IN)
                        && (sourceMetaData.getPortType() != PortType.OUT || targetMetaData.getPortType() != PortType.OUT)
                        || !sourceMetaData.getPortClass().equals(targetMetaData.getPortClass())) {
                    return getLocalisedString("connection.general");
                }
            } else {
                return getLocalisedString("connection.not.supported");
            }
        } else if (sourceParent == null || targetParent == null || sourceParent.getParent() != targetParent.getParent()
                || (source && !checkTerminal(inGraph, inSource, inEdge))
                || (!source && !checkTerminal(inGraph, inTarget, inEdge))) {
            // Ports whose vertices are not siblings under one parent, or whose checked end fails
            // the base terminal test, count as an incomplete connection.
            return getLocalisedString("connection.incomplete");
        } else {
            if (inSource.getClass() == Port.class && inTarget.getClass() == Port.class) {
                Port sourcePort = (Port) inSource;
                Port targetPort = (Port) inTarget;
                // Between sibling vertices, two ports of the same PortType, such as OUT to OUT,
                // are rejected.
                if (sourcePort.getType() == targetPort.getType()) {
                    return getLocalisedString("connection.same.type.level");
                }
            }
            // Checks outgoing and incoming connections
            if (!isUnlimited()) {
                int m = getMaxValue();

                // A maximum of 0 blocks every edge. Otherwise the existing edge count on the
                // checked end must stay below the maximum, so with a maximum of 1 and one outgoing
                // edge already present the new edge is refused. The message appends the source's
                // outgoing and the target's incoming counts.
                if (m == 0 || source && inSourceCountOut >= m || !source && inTargetCountIn >= m) {
                    error.append(countError).append(getLocalisedString("connection.current")).append(inSourceCountOut)
                        .append(" / ").append(inTargetCountIn).append("\n");
                }
            }

            // Checks if the connection between the cells is allowed
            if ((validNeighbors != null) && (typeError != null)) {
                if (validNeighbors.size() > 0) {
                    // The neighbour rule is checked in both directions, so each port must be an
                    // allowed neighbour of the other.
                    boolean isValid = checkNeighbors(inGraph, inEdge, inSource, inTarget);
                    boolean isValidInverse = checkNeighbors(inGraph, inEdge, inTarget, inSource);
                    if (!isValid || !isValidInverse) {
                        error.append(typeError).append("\n");
                    }
                }
            }

            // Count and neighbour errors can both appear, one per line; an empty builder means the
            // edge is accepted.
            return (error.length() > 0) ? error.toString() : null;
        }
        return null;
    }

    private boolean isValidPortTypes(CellMetaData.PortMetaData inFrom, CellMetaData.PortMetaData inDest) {
        // Valid directed pairs for the nesting case: REPLICATE_IN feeding IN, or OUT feeding
        // REPLICATE_OUT.
        return inFrom.getPortType() == PortType.REPLICATE_IN && inDest.getPortType() == PortType.IN
                || inFrom.getPortType() == PortType.OUT && inDest.getPortType() == PortType.REPLICATE_OUT;
    }

    /**
     * Looks up the bundle on every call and fills the pattern's placeholders with MessageFormat. A
     * missing bundle or key yields the key wrapped in ???, for example ???connection.general???,
     * instead of an exception.
     */
    private static String getLocalisedString(String inKey, Object... inParameters) {
        try {
            ResourceBundle bundle = ResourceBundle.getBundle("com.valnevo.ulc.graph");
            MessageFormat messageFormat = new MessageFormat(bundle.getString(inKey));
            return messageFormat.format(inParameters);
        } catch (MissingResourceException e) {
            return "???" + inKey + "???";
        }
    }

    /**
     * XML elements are matched by node name and attribute. Any other non-null value must be a
     * PortMetaData and matches when its port class equals the given type; a null value never
     * matches.
     */
    @Override
    public boolean checkType(mxGraph inGraph, Object inValue, String inType, String inAttr, String inAttrValue) {
        if (inValue != null) {
            if (inValue instanceof Element) {
                return (mxUtils.isNode(inValue, inType, inAttr, inAttrValue));
            } else {
                return ((CellMetaData.PortMetaData) inValue).getPortClass().equals(inType);
            }
        }
        return false;
    }

    /**
     * True when the rule checks the source end; the constraint constructor always sets it.
     */
    public boolean getSource() {
        return source;
    }

    public String getCountError() {
        return countError;
    }

    public int getMinimum() {
        return min;
    }

    public Collection<String> getValidNeighbours() {
        return validNeighbors;
    }

    public String getPortId() {
        return fPortId;
    }
}
