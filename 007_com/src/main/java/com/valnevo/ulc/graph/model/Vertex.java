/*
 * A graph node that carries a set of ports, a set of nested inner elements and display settings
 * such as bounds, style, visibility and collapse state. Every new vertex starts in the "swimlane"
 * style, visible, collapsed and marked as server-side created. Elements added as inner elements
 * are marked as not deletable.
 */
package com.valnevo.ulc.graph.model;

import com.valnevo.ulc.graph.shared.CollapseState;
import com.ulcjava.base.application.util.Rectangle;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Graph vertex.
 */
public class Vertex extends ConnectableGraphElement {

    private static final long serialVersionUID = 910211337632342672L;

    private Rectangle fRectangle;
    private String fStyle;
    private boolean fVisible;
    private CollapseState fCollapseState;
    @NotNull
    private Set<Port> fPorts;

    private String fTemplateId;

    private boolean fShowExpandIcon;
    private boolean fIsServerSideCreated;
    private Set<GraphElement> fInnerElements;

    {
        // The instance initializer runs before either constructor body, so both constructors get
        // these defaults.
        fStyle = "swimlane";
        fVisible = true;
        fCollapseState = CollapseState.COLLAPSED;
        fIsServerSideCreated = true;
    }

    public Vertex() {
        fPorts = new HashSet<>();
        fInnerElements = new HashSet<>();
    }

    public Vertex(@NotNull String inId) {
        // Calling this() first creates the port and inner-element sets, so addPort and
        // addInnerElement work right after construction.
        this();
        setId(inId);
    }

    public CollapseState getCollapseState() {
        return fCollapseState;
    }

    public void setCollapseState(CollapseState inCollapseState) {
        this.fCollapseState = inCollapseState;
    }

    @NotNull
    public Set<Port> getPorts() {
        return fPorts;
    }

    public void setPorts(@NotNull Set<Port> inPorts) {
        // The given set is copied, so later changes to the caller's set leave the vertex alone.
        // getPorts returns the live set, though, so changes made through it do affect the vertex.
        this.fPorts = new HashSet<>(inPorts);
    }

    public Rectangle getRectangle() {
        return fRectangle;
    }

    public void setRectangle(final Rectangle inRectangle) {
        this.fRectangle = inRectangle;
    }

    /**
     * Returns the style of this vertex, "swimlane" by default.
     *
     * @return the style of this vertex
     */
    public String getStyle() {
        return fStyle;
    }

    public void setStyle(final String inStyle) {
        this.fStyle = inStyle;
    }

    public String getTemplateId() {
        return fTemplateId;
    }

    public void setTemplateId(final String inTemplateId) {
        this.fTemplateId = inTemplateId;
    }

    public boolean isVisible() {
        return fVisible;
    }

    public void setVisible(final boolean inVisible) {
        this.fVisible = inVisible;
    }

    public boolean isServerSideCreated() {
        return fIsServerSideCreated;
    }

    public void setIsServerSideCreated(final boolean inIsServerSideCreated) {
        this.fIsServerSideCreated = inIsServerSideCreated;
    }

    public boolean isShowExpandIcon() {
        return fShowExpandIcon;
    }

    public void setShowExpandIcon(final boolean inShowExpandIcon) {
        this.fShowExpandIcon = inShowExpandIcon;
    }

    public void addPort(@NotNull Port inPort) {
        fPorts.add(inPort);
    }

    public void removePort(Port inPort) {
        fPorts.remove(inPort);
    }

    @Override
    public String toString() {
        // Returns the title, which is null until setTitle is called.
        return getTitle();
    }

    public void addInnerElement(final GraphElement inElement) {
        // The element is changed before it is stored, so it stays non-deletable even if it is used
        // elsewhere later.
        inElement.setDeletable(false);
        fInnerElements.add(inElement);
    }

    public Set<GraphElement> getInnerElements() {
        return fInnerElements;
    }

    public void setPortLabelHidden(boolean inHidden) {
        // Only ports present now are updated; ports added later keep their own flag.
        for (final Port port : fPorts) {
            port.setHideLabel(inHidden);
        }
    }
}
