package com.valnevo.ulc.graph.client.model.cell;

import com.valnevo.ulc.graph.shared.StyleType;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;

/**
 * Base element for all client-side graph elements.
 * This class decorates the mxGraph graph element with business functionality.
 */
public abstract class GraphElement extends mxCell
{
    public GraphElement( final CellMetaData inMetaData )
    {
        super(inMetaData);
    }

    protected GraphElement( final CellMetaData inValue, final mxGeometry inGeometry, final String inStyle )
    {
        super(inValue, inGeometry, inStyle);
    }

    /**
     * Returns the meta-data information for the element.
     */
    public abstract CellMetaData getMetaData();

    /**
     * Returns the title.
     */
    public String getTitle()
    {
        return getMetaData().getTitle();
    }

    /**
     * Set the title.
     */
    public void setTitle( final String inTitle )
    {
        getMetaData().setTitle(inTitle);
    }

    /**
     * Returns a server side unique id for this cell.
     */
    public String getServerSideId()
    {
        return getMetaData().getId();
    }

    /**
     * Returns whether the cell has been created on the server side.
     */
    public boolean isServerSideCreated()
    {
        return getMetaData().isIsServerSideCreated();
    }

    /**
     * Returns whether the cell is marked as deleted on the server side.
     */
    public boolean isServerSideDeleted()
    {
        return getMetaData().isIsServerSideDeleted();
    }

    /**
     * Sets the cell to be deleted on the server side.
     */
    public void setIsServerSideDeleted( final boolean inDeleted )
    {
        getMetaData().setIsServerSideDeleted(inDeleted);
    }

    public void setStyle( final StyleType inType, final String inValue )
    {
        setStyleValue(inType.name(), inValue);
    }

    public void setStyleValue( final String inStyleName, final String inNewValue )
    {
        String currentStyle = getStyle();
        if( currentStyle == null )
            currentStyle = "";

        // Matches the name only as a whole key ("name=" at the start or after a ';'); only the
        // first match is removed. The ';' put in front lets a key at the start match too; i is
        // the key's index in the style.
        final int i = (";" + currentStyle).indexOf(";" + inStyleName + "=");
        if( i > -1 )
        {
            final int j = currentStyle.indexOf(';', i);
            // Drops the entry and its trailing ';'; with no ';' after it, the rest of the string
            // goes. Example: "a=1;b=2;c=3" with name "b" becomes "a=1;c=3".
            currentStyle = currentStyle.substring(0, i) + currentStyle.substring(j > -1 ? j + 1 : currentStyle.length());
        }

        final StringBuilder sb = new StringBuilder(currentStyle);
        // The new entry is always appended at the end; the separator is left out only when the
        // remaining style is empty.
        if( sb.length() > 0 )
            sb.append(';');
        sb.append(inStyleName).append('=').append(inNewValue);

        currentStyle = sb.toString();
        setStyle(currentStyle);
    }

    /**
     * Creates a copy of this element without an id.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        final GraphElement newCell = (GraphElement) super.clone();
        newCell.setId(null);
        // The new cell has its own metadata with empty ID.
        newCell.setValue(getMetaData().clone());
        return newCell;
    }

    /**
     * Is this cell deletable?
     */
    public boolean isDeletable()
    {
        // Despite the name, this returns true when "deletable=0" is absent, including when there
        // is no style.
        return isStylePresent("deletable=0");
    }

    /**
     * Is the cell showing the label?
     */
    public boolean isHideLabel()
    {
        // Returns true when "noLabel=1" is absent, so true means the label is shown.
        return isStylePresent("noLabel=1");
    }

    /**
     * Returns true if the style is missing or does not contain the given property.
     */
    private boolean isStylePresent( final String inStyleProperty )
    {
        final String s = getStyle();
        return s == null || !s.contains(inStyleProperty);
    }
}
