/*
 * Holds a port as a fixed type, class and id, a title, a growing list of constraints and a flag
 * for hiding its label. Type and class are final and set once by the constructor. Constraints can
 * only be appended; callers read them by index or as a copied list.
 */
package com.valnevo.ulc.graph.model;

import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This class describes the model representation of a Port
 * 
 */
public class Port extends ConnectableGraphElement {

	private final PortType fType;

    private final String fPortClass;
    
    private final List<PortConstraint> fConstraints;

	private boolean fHideLabel;

	/**
	 * The constraint list starts empty here and is never replaced, so addConstraint and
	 * getConstraint always work on the same list.
	 */
	public Port(@NotNull String inId, @NotNull PortType inPortType, @NotNull String inPortClass, String inTitle) {
		this.setId(inId);
		fType = inPortType;
        fPortClass = inPortClass;
		setTitle(inTitle);
		fConstraints = new ArrayList<PortConstraint>();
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
	 * Indexes straight into the internal list, so an index outside 0 to size minus one throws
	 * IndexOutOfBoundsException.
	 */
	public PortConstraint getConstraint(int i){
		return fConstraints.get(i);
	}

	/**
	 * Returns a new ArrayList each call, so changes made by the caller never reach this port.
	 */
	public List<PortConstraint> getConstraints() {
		return new ArrayList<PortConstraint>(fConstraints);
	}

	public void setHideLabel(boolean inHideLabel) {
		fHideLabel = inHideLabel;
	}

	public boolean isHideLabel() {
		return fHideLabel;
	}

}
