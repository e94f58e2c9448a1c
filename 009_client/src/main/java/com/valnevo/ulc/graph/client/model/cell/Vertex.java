package com.valnevo.ulc.graph.client.model.cell;

import com.valnevo.ulc.graph.shared.CollapseState;
import com.valnevo.ulc.graph.shared.PortType;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents the client-side vertex. Contains all the necessary client-side information for single vertex.
 * Will decorate the cell object with vertex specific logic
 * and functionality.
 */
public class Vertex extends GraphElement
{
    /**
     * If the icon is shown.
     */
    private boolean fShowExpandIcon = false;

    /**
     * The collapse state of the vertex. By default it is collapsed.
     */
    private CollapseState fCollapseState = CollapseState.COLLAPSED;

    private Set<GraphElement> fInnerElements;

    private final Set<Port> fPorts;

    /**
     * Create a vertex element.
     *
     * @param inValue The meta-data of the graph element.
     */
    public Vertex( final CellMetaData.VertexMetaData inValue )
    {
        this(inValue, (mxGeometry) null, (String)null);
    }

    /**
     * Create a vertex element.
     *
     * @param inValue The meta-data of the graph element.
     */
    public Vertex( final CellMetaData.VertexMetaData inValue, @Nullable final mxGeometry inGeometry, @Nullable final String inStyle )
    {
        super(inValue, inGeometry, inStyle);
        setVertex(true);
        fPorts = new HashSet<>();

        fInnerElements = new HashSet<>();
    }

    public String getTemplateId()
    {
        return getMetaData().getTemplateId();
    }

    @NotNull
    @Override
    public CellMetaData.VertexMetaData getMetaData()
    {
        return (CellMetaData.VertexMetaData) getValue();
    }

    @NotNull
    public Set<Port> getPorts(PortType inPortType)
    {
        // Builds its result from the current child cells and ignores the set filled by addPort, so
        // the two getPorts methods can differ.
        final Set<Port> ports = new HashSet<>();
        for( int i = 0; i < getChildCount(); i++ )
        {
            final mxICell child = getChildAt(i);
            if( child instanceof Port && ((Port) child).getType() == inPortType )
                ports.add((Port) child);
        }
        return ports;
    }

    public Set<Port> getPorts()
    {
        return fPorts;
    }

    public void addPort( final Port inPort )
    {
        fPorts.add(inPort);
    }

    /**
     * Sets the value of the instance. Can be passed an instance of CellMetaData
     * or just a title.
     *
     * @param inValue The value of the instance
     */
    @Override
    public void setValue( final Object inValue )
    {
        if( inValue instanceof CellMetaData.VertexMetaData )
            super.setValue(inValue);
        else
            getMetaData().setTitle(inValue.toString());
    }

    /**
     * Flips the state of the vertex to the opposite
     */
    public void switchCollapsed()
    {
        if( fCollapseState == CollapseState.COLLAPSED )
        {
            // The expand icon must be a child cell, since getExpandIcon returns null otherwise and
            // this line would throw. X 5.0 marks the expanded position; 16.0 matches the x the
            // icon is built with.
            getExpandIcon().getGeometry().setX(5.0);
            fCollapseState = CollapseState.EXPANDED;
        }
        else
        {
            getExpandIcon().getGeometry().setX(16.0);
            fCollapseState = CollapseState.COLLAPSED;
        }
        // Inner elements are visible only in the EXPANDED state; the COLLAPSED and FOLDED states
        // both hide them.
        showHideChildren();
    }

    /**
     * Shows or hides the vertex children.
     */
    private void showHideChildren()
    {
        for( GraphElement innerElement : fInnerElements )
            innerElement.setVisible(fCollapseState == CollapseState.EXPANDED);
    }

    /**
     * Switch the vertex folded state.
     */
    public void switchFolded()
    {
        // A second call toggles: FOLDED goes back to COLLAPSED, never straight to EXPANDED.
        if( fCollapseState == CollapseState.FOLDED )
        {
            getExpandIcon().getGeometry().setX(16.0);
            fCollapseState = CollapseState.COLLAPSED;
        }
        else
            fCollapseState = CollapseState.FOLDED;

        showHideChildren();
    }

    /**
     * Gets the icon used for expansion.
     */
    public VertexExpandIcon getExpandIcon()
    {
        // Returns the first icon child, or null when the vertex has none.
        for( int i = 0, childCount = getChildCount(); i < childCount; i++ )
        {
            final mxICell childAt = getChildAt(i);
            if( childAt instanceof VertexExpandIcon )
                return (VertexExpandIcon) childAt;
        }
        return null;
    }

    public void setShowExpandIcon( final boolean inShowExpandIcon )
    {
        fShowExpandIcon = inShowExpandIcon;
    }

    public boolean isShowExpandIcon()
    {
        return fShowExpandIcon;
    }

    public void setInnerElements( Set<GraphElement> inInnerElements )
    {
        // Takes a copy, so later changes to the caller's set do not affect which elements get
        // shown or hidden.
        fInnerElements = new HashSet<>(inInnerElements);
    }

    public Set<GraphElement> getInnerElements()
    {
        return fInnerElements;
    }

    public CollapseState getCollapseState()
    {
        return fCollapseState;
    }

    /**
     * Sets the collapse state.
     */
    public void setCollapseState( final CollapseState inCollapseState )
    {
        // Does not update the icon or the children's visibility; switchCollapsed or switchFolded
        // must do that.
        fCollapseState = inCollapseState;
    }

    @Override
    public String toString()
    {
        return getTitle();
    }
}
