/*
 * A vertex cell that holds ports and a set of inner elements and switches between the COLLAPSED,
 * EXPANDED and FOLDED states. The switch methods pick the next state and then call applyState,
 * which moves the expand icon child, toggles resizability and shows the inner elements only while
 * expanded. setCollapseState only records the state, so applyState must follow it. Ports are
 * tracked twice: getPorts(PortType) scans the actual children, while getPorts() returns a separate
 * set that only addPort and removePort maintain.
 */
package com.valnevo.ulc.graph.client.model.cell;

import com.valnevo.ulc.graph.shared.CollapseState;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;
import com.mxgraph.util.mxConstants;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Vertex extends GraphElement {

    /**
     * X offsets of the expand icon in the expanded and collapsed states.
     */
    public static final int ICON_EXPANDED_OFFSET = 5;
    public static final int ICON_COLLAPSED_OFFSET = 16;

    private boolean fShowExpandIcon = false;
    private CollapseState fCollapseState = CollapseState.COLLAPSED;
    /**
     * Visible only while EXPANDED; setInnerElements stores a copy, whereas getInnerElements hands
     * out this live set.
     */
    private Set<GraphElement> fInnerElements;

    private Set<Port> fPorts;

    public Vertex(CellMetaData.VertexMetaData inValue) {
        this(inValue, null, null);
    }

    public Vertex(CellMetaData.VertexMetaData inValue, @Nullable mxGeometry inGeometry, @Nullable String inStyle) {
        super(inValue, inGeometry, inStyle);
        setVertex(true);
        fPorts = new HashSet<>();
        fInnerElements = new HashSet<>();
    }

    public String getTemplateId() {
        return getMetaData().getTemplateId();
    }

    @Override
    @NotNull
    public CellMetaData.VertexMetaData getMetaData() {
        return (CellMetaData.VertexMetaData) getValue();
    }

    @NotNull
    public Set<Port> getPorts(PortType inPortType) {
        Set<Port> ports = new HashSet<>();

        // Only direct children are scanned, so ports registered with addPort but not added as
        // children are not found here.
        for (int i = 0; i < getChildCount(); i++) {
            mxICell child = getChildAt(i);
            if (child instanceof Port && ((Port) child).getType() == inPortType) {
                ports.add((Port) child);
            }
        }

        return ports;
    }

    public Set<Port> getPorts() {
        return fPorts;
    }

    public void addPort(Port inPort) {
        fPorts.add(inPort);
    }

    public void removePort(Port inPort) {
        fPorts.remove(inPort);
    }

    /**
     * Replaces the metadata; any other value, such as an edited label, only updates the title.
     *
     * @param inValue to set
     */
    @Override
    public void setValue(Object inValue) {
        if (inValue instanceof CellMetaData.VertexMetaData) {
            super.setValue(inValue);
        } else {
            getMetaData().setTitle(inValue.toString());
        }
    }

    public void switchCollapsed() {
        // From FOLDED this also lands in COLLAPSED, because only COLLAPSED leads to EXPANDED.
        if (fCollapseState == CollapseState.COLLAPSED) {
            fCollapseState = CollapseState.EXPANDED;
        } else {
            fCollapseState = CollapseState.COLLAPSED;
        }
        applyState();
    }

    private void showHideChildren() {
        for (GraphElement innerElement : fInnerElements) {
            innerElement.setVisible(fCollapseState == CollapseState.EXPANDED);
        }
    }

    public void switchFolded() {
        // FOLDED returns to COLLAPSED; both COLLAPSED and EXPANDED go to FOLDED.
        if (fCollapseState == CollapseState.FOLDED) {
            fCollapseState = CollapseState.COLLAPSED;
        } else {
            fCollapseState = CollapseState.FOLDED;
        }
        applyState();
    }

    public void applyState() {

        // In the FOLDED state the icon keeps its current position.
        if (getExpandIcon() != null) {

            if (fCollapseState == CollapseState.EXPANDED) {
                getExpandIcon().getGeometry().setX(ICON_EXPANDED_OFFSET);
            }
            if (fCollapseState == CollapseState.COLLAPSED) {
                getExpandIcon().getGeometry().setX(ICON_COLLAPSED_OFFSET);
            }
        }

        if (fCollapseState == CollapseState.FOLDED) {
            // Only a folded vertex is not resizable.
            setStyleValue(mxConstants.STYLE_RESIZABLE, "0");
        } else {
            setStyleValue(mxConstants.STYLE_RESIZABLE, "1");
        }

        showHideChildren();

    }

    public VertexExpandIcon getExpandIcon() {
        // Returns the first VertexExpandIcon child, or null when none has been added.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            mxICell childAt = getChildAt(i);
            if (childAt instanceof VertexExpandIcon) {
                return (VertexExpandIcon) childAt;
            }
        }
        return null;
    }

    public void setShowExpandIcon(boolean inShowExpandIcon) {
        // Only stored here; nothing in this class adds or removes the icon on the basis of this
        // flag.
        fShowExpandIcon = inShowExpandIcon;
    }

    public boolean isShowExpandIcon() {
        return fShowExpandIcon;
    }

    public void setInnerElements(Set<GraphElement> inInnerElements) {
        this.fInnerElements = new HashSet<>(inInnerElements);
    }

    public Set<GraphElement> getInnerElements() {
        return fInnerElements;
    }

    public CollapseState getCollapseState() {
        return fCollapseState;
    }

    public void setCollapseState(CollapseState inCollapseState) {
        this.fCollapseState = inCollapseState;
    }

    /**
     * The copy gets its own port set, so replacing its ports leaves the original's alone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Vertex clone = (Vertex) super.clone();
        // The inner element set is not copied, so the clone shares it with the original.
        clone.fPorts = new HashSet<>(fPorts);
        return clone;
    }

    @Override
    public String toString() {
        return getTitle();
    }

}
