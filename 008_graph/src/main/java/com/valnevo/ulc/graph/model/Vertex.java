/*
 * Holds a graph vertex: its bounds, style, visibility, collapse state, template id, its ports and
 * the elements nested inside it. Ports and inner elements live in hash sets created by the
 * no-argument constructor, which the id constructor calls first, so both sets exist whichever
 * constructor is used. Adding an inner element also marks that element as not deletable.
 */
package com.valnevo.ulc.graph.model;

import com.valnevo.ulc.graph.shared.CollapseState;
import com.ulcjava.base.application.util.Rectangle;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * This class describes the model representation of a Vertex
 * 
 */
public class Vertex extends ConnectableGraphElement {

	private static final long serialVersionUID = 910211337632342672L;

	/**
	 * Null until setRectangle is called; nothing here gives a default size or position.
	 */
	private Rectangle fRectangle;

	private String fStyle = "swimlane";

	private boolean fVisible = true;


	/**
	 * New vertices start collapsed unless setCollapseState is called.
	 */
	private CollapseState fCollapseState = CollapseState.COLLAPSED;

    @NotNull
	private Set<Port> fPorts;

	private String fTemplateId;

	private boolean fShowExpandIcon;

    /**
     * Defaults to true; only setIsServerSideCreated changes it.
     */
    private boolean fIsServerSideCreated = true;

	private Set<GraphElement> fInnerElements;

	public Vertex() {
		this.fPorts = new HashSet<Port>();
		fInnerElements = new HashSet<GraphElement>();
	}

	/**
	 * @param inId
	 *            : the vertex id
	 */
	public Vertex(@NotNull String inId) {
		this();
		this.setId(inId);
	}

	public CollapseState getCollapseState() {
		return fCollapseState;
	}

	public void setCollapseState(CollapseState inCollapseState) {
		this.fCollapseState = inCollapseState;
	}

	@NotNull
	public Set<Port> getPorts() {
		return this.fPorts;
	}

	/**
	 * Copies the given set, so later changes to the caller's set do not affect this vertex.
	 */
	public void setPorts(@NotNull Set<Port> inPorts) {
		this.fPorts = new HashSet<Port>(inPorts);
	}

	public Rectangle getRectangle() {
		return this.fRectangle;
	}

	public void setRectangle(Rectangle inRectangle) {
		this.fRectangle = inRectangle;
	}

	public String getStyle() {
		return this.fStyle;
	}

	public void setStyle(String inStyle) {
		this.fStyle = inStyle;
	}

	public String getTemplateId() {
		return fTemplateId;
	}

	public void setTemplateId(String inTemplateId) {
		fTemplateId = inTemplateId;
	}

	public boolean isVisible() {
		return this.fVisible;
	}

	public void setVisible(boolean inVisible) {
		this.fVisible = inVisible;
	}

    public boolean isServerSideCreated() {
        return fIsServerSideCreated;
    }

    public void setIsServerSideCreated(boolean inIsServerSideCreated) {
        fIsServerSideCreated = inIsServerSideCreated;
    }

	public boolean isShowExpandIcon() {
		return fShowExpandIcon;
	}

	public void setShowExpandIcon(boolean inShowExpandIcon) {
		fShowExpandIcon = inShowExpandIcon;
	}

	public void addPort(@NotNull Port inPort) {
		// Because ports sit in a HashSet, whether a second add counts as a duplicate depends on
		// Port's equals and hashCode.
		fPorts.add(inPort);
	}

	public void removePort(Port inPort) {
		fPorts.remove(inPort);
	}

	@Override
	public String toString() {
		// Returns the title, which may be null if no title was set.
		return getTitle();
	}

	public void addInnerElement(GraphElement inElement) {
		// Changes the caller's element, marking it not deletable before it joins the set.
		inElement.setDeletable(false);
		fInnerElements.add(inElement);
	}

	/**
	 * Returns the live set, not a copy.
	 */
	public Set<GraphElement> getInnerElements() {
		return fInnerElements;
	}

}
