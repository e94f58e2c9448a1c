package com.valnevo.ulc.graph.client.model;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxICell;
import com.mxgraph.util.mxUtils;
import com.mxgraph.view.mxGraph;
import com.mxgraph.view.mxMultiplicity;
import com.ulcjava.base.shared.logging.Logger;

import java.util.Collection;

import org.w3c.dom.Element;

/**
 * A multiplicity tied to one port id. The edge rules in check apply only when the edge's source
 * cell has that id.
 */
public class GraphMultiplicity extends mxMultiplicity {
	private static final Logger LOG = Logger.getLogger(GraphMultiplicity.class);
	private final String fPortId;

	public GraphMultiplicity(String inId, boolean inSource, String inType,
			String inAttr, String inValue, int inMin, String inMax,
			Collection<String> inValidNeighbors, String inCountError,
			String inTypeError, boolean inValidNeighborsAllowed) {
		super(inSource, inType, inAttr, inValue, inMin, inMax, inValidNeighbors,
				inCountError, inTypeError, inValidNeighborsAllowed);
		fPortId = inId;
	}

	/**
	 * Checks if the edge is valid to the current ports and connections of this multiplicity.
	 *
	 * @param inGraph The Graph
	 * @param inEdge The edge that is being validated.
	 * @param inSource The source of the edge.
	 * @param inTarget The target of the edge.
	 * @param inSourceCountOut The number of edges out of the source.
	 * @param inTargetCountIn The number of edges into the target.
	 * @return error message or null if the edge is valid according to this multiplicity.
	 */
	@Override
	public String check(mxGraph inGraph, Object inEdge, Object inSource, Object inTarget, int inSourceCountOut, int inTargetCountIn) {
		StringBuilder error = new StringBuilder();
		final mxICell sourceParent = ((mxICell)inSource).getParent();
		final mxICell targetParent = ((mxICell)inTarget).getParent();
		// The classes must be exactly Port. Subclasses are rejected too.
		if (!(inSource.getClass() == Port.class && inTarget.getClass() == Port.class)) {
			return "Both terminals need to be ports.";
		}
		final Port sourcePort = (Port) inSource;
		final Port targetPort = (Port) inTarget;
		final int sourcePortConstraints = sourcePort.getMetaData().getConstraints().size();
		LOG.info("sourcePortConstraints = " + sourcePortConstraints);
		final int targetPortConstraints = targetPort.getMetaData().getConstraints().size();
		LOG.info("targetPortConstraints = " + targetPortConstraints);
		// This runs before the id filter, so a port with an empty constraint list blocks every
		// edge, whichever multiplicity checks it.
		if (sourcePortConstraints == 0 || targetPortConstraints == 0 ) {
			return "No constraints for ports found. Cannot validate new edge.";
		}

		// The edge starts at another port, so this multiplicity does not apply.
		if (!((mxICell) inSource).getId().equals(fPortId)) {
			return null;
		}

		final Object sourcePortType = ((mxICell)inSource).getValue();
		// The source port class must equal this multiplicity's type, or the multiplicity is
		// skipped.
		if(!((CellMetaData.PortMetaData)sourcePortType).getPortClass().equals(type)){
			return null;
		}

		// This also rejects two ports that both have no parent.
		if(sourceParent == targetParent){
			return "Ports of the same container cannot be connected to one another!";
		}

		// Neither container is nested in the other. Sibling containers, which share a parent, pass
		// on to checkTerminal for the side this multiplicity guards. Any other pair is refused.
		if(!(targetParent != null && sourceParent == targetParent.getParent()) && !(sourceParent != null && sourceParent.getParent() == targetParent)){
			if(sourceParent != null && targetParent != null && sourceParent.getParent() == targetParent.getParent()){
				if((source && !checkTerminal(inGraph, inSource, inEdge)) || (!source && !checkTerminal(inGraph, inTarget, inEdge))) {
					return "This connection cannot be completed!";
				}
			}
			else{
				return "This connection cannot be completed!";
			}
		}
		else{
			if (inSource instanceof  Port && inTarget instanceof Port) {
				CellMetaData.PortMetaData sourceMetaData = (CellMetaData.PortMetaData) ((mxICell) inSource).getValue();
				CellMetaData.PortMetaData targetMetaData = (CellMetaData.PortMetaData) ((mxICell) inTarget).getValue();
				// For nested containers, the allowed pairs are REPLICATE_IN→IN, OUT→REPLICATE_OUT,
				// IN→IN and OUT→OUT, and both ports must have the same class. This branch returns,
				// so the count and neighbour checks below never run for nested containers.
				if (((sourceMetaData.getPortType() != PortType.REPLICATE_IN || targetMetaData.getPortType() != PortType.IN) &&
						(sourceMetaData.getPortType() != PortType.OUT || targetMetaData.getPortType() != PortType.REPLICATE_OUT) &&
						(sourceMetaData.getPortType() != PortType.IN || targetMetaData.getPortType() != PortType.IN) &&
						(sourceMetaData.getPortType() != PortType.OUT || targetMetaData.getPortType() != PortType.OUT)) ||
						!sourceMetaData.getPortClass().equals(targetMetaData.getPortClass())) {
					return "The ports cannot be connected";
				}
				return null;
			}
			else {
				return "Connecting non-Ports in hierarchy not yet supported.";
			}
		}

		// Only sibling containers reach this point.
		if (inSource.getClass() == Port.class && inTarget.getClass() == Port.class) {
			Port sourcePort1 = (Port) inSource;
			Port targetPort1 = (Port) inTarget;
			if (sourcePort1.getType() == targetPort1.getType()) {
				return "Both ports of the same type, on the same level.";
			}
		}

		if (!isUnlimited()) {
			int m = getMaxValue();
			// A max of 0 blocks every edge. Otherwise the source side counts outgoing edges and
			// the target side counts incoming ones. With max 2 and 2 outgoing edges, the message
			// ends in "current: 2 / 0".
			if (m == 0 || (source && inSourceCountOut >= m) || ((!source) && inTargetCountIn >= m)){
				error.append(countError).append("current: ").append(inSourceCountOut).append(
						" / ").append(inTargetCountIn).append("\n");
			}
		}

		if (validNeighbors != null && typeError != null && validNeighbors.size() > 0) {
				// The neighbours must be valid in both directions, so the source and target are
				// also checked swapped.
				boolean isValid = checkNeighbors(inGraph, inEdge, inSource, inTarget);
				boolean isValidInverse = checkNeighbors(inGraph, inEdge, inTarget, inSource);

				if (!isValid || !isValidInverse) {
					error.append(typeError).append("\n");
				}
		}
		// Errors are joined with newlines. null means the edge is accepted.
		return (error.length() > 0) ? error.toString() : null;
	}

	/**
	 * Checks the type of the given value to be equal to the given type.
	 * Only types of ports are checked.
	 *
	 * @param inValue The object value of the terminal to be checked.
	 * @param inType The type to be checked for.
	 * @param inAttr The name of the attribute.
	 * @param inAttrValue The value of the attribute.
	 * @return Returns true if the type of the value equals the given type.
	 */
	public boolean checkType(mxGraph inGraph,  Object inValue, String inType, String inAttr, String inAttrValue)
	{
		// A null value never matches. A non-Element value must be PortMetaData, and only its port
		// class is compared; inAttr and inAttrValue are not used for it.
		if (inValue != null)
		{
			if (inValue instanceof Element)
			{
				return mxUtils.isNode(inValue, inType, inAttr, inAttrValue);
			}
			else {
				return ((CellMetaData.PortMetaData) inValue).getPortClass().equals(inType);
			}
		}

		return false;
	}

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
