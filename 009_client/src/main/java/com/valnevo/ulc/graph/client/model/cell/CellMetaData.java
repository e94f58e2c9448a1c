package com.valnevo.ulc.graph.client.model.cell;

import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * It contains all the information that is necessary to create, update or delete
 * the element on the server side. Contains the meta-data information for the cell.
 */
public abstract class CellMetaData implements Serializable, Cloneable
{
    /**
     * Title of the graph cell presented to the viewer.
     */
    private String fTitle;
    /**
     * Set in the constructor, cleared by clone and changed afterwards only through the port and
     * edge setId methods.
     */
    private String fId;
    private String fToolTip;

    /**
     * Each cell which is created on the client side has a view for the view
     * side and model for the server-side. When sending update server side event
     * and this flag is false - it means that the model object for this cell
     * does not exists yet and need to be created on the server side as well.
     */
    private boolean fIsServerSideCreated = false;
    private boolean fIsServerSideDeleted = false;

    /**
     * Constructor.
     *
     * @param inId      The id that will help identify the element on the server-side
     * @param inTitle   The title that should be displayed.
     */
    public CellMetaData(final String inId, final String inTitle)
    {
        fTitle = inTitle;
        fId = inId;
    }

    /**
     * Returns the title for the meta data
     */
    public String getTitle()
    {
        return fTitle;
    }

    /**
     * Set the title for the meta data
     */
    public void setTitle(String inTitle)
    {
        fTitle = inTitle;
    }

    /**
     * Returns the unique identifier
     */
    public String getId()
    {
        return fId;
    }

    @Override
    public String toString()
    {
        // The title is what shows as the label, so a null title gives a null string here.
        return fTitle;
    }

    /**
     * Gets is server side created.
     */
    public boolean isIsServerSideCreated()
    {
        return fIsServerSideCreated;
    }

    /**
     * Sets is server side created.
     */
    public void setIsServerSideCreated(boolean inServerSideCreated)
    {
        fIsServerSideCreated = inServerSideCreated;
    }

    /**
     * Checks is server side deleted.
     */
    public boolean isIsServerSideDeleted()
    {
        return fIsServerSideDeleted;
    }

    /**
     * No check ties this flag to the created flag; a cell can be marked deleted before it exists
     * on the server.
     */
    public void setIsServerSideDeleted(boolean inIsServerSideDeleted)
    {
        fIsServerSideDeleted = inIsServerSideDeleted;
    }

    /**
     * Indicate the meta data for the vertex element
     */
    public static class VertexMetaData extends CellMetaData
    {
        /**
         * Unique identifier of the graph template for this vertex.
         */
        private String fTemplateId;

        /**
         * Constructor.
         *
         * @param inId    The id that will help identify the element on the server-side.
         * @param inTitle The title that should be displayed.
         * @param inTemplateId The template id.
         */
        public VertexMetaData(final String inId, final String inTitle, final String inTemplateId)
        {
            super(inId, inTitle);
            fTemplateId = inTemplateId;
        }

        public String getTemplateId()
        {
            return fTemplateId;
        }

        public void setTemplateId(String inTemplateId)
        {
            fTemplateId = inTemplateId;
        }
    }

    /**
     * The meta data for the port element
     */
    public static class PortMetaData extends CellMetaData
    {
        /**
         * Will determine on which type of port edges can be created.
         */
        private PortType fPortType;

        /**
         * List of port constraints.
         */
        private ArrayList<PortConstraint> fConstraints;

        /**
         * The class of the port
         */
        private String fPortClass;

        /**
         * Constructor.
         *
         * @param inTitle    The title that should be displayed.
         * @param inPortType The port type.
         * @param inId       The id that will help identify the element on the server-side
         */
        public PortMetaData(final String inTitle, PortType inPortType, String inId)
        {
            super(inId, inTitle);
            fPortType = inPortType;
        }

        /**
         * Constructor.
         * @param inTitle    The title that should be displayed.
         * @param inType     The port type.
         * @param inPortClass   The class of the port.
         * @param inId    The id that will help identify the element on the server-side
         */
        public PortMetaData(final String inTitle, PortType inType, final String inPortClass, final String inId)
        {
            // Delegates first so the title, type and id rules stay in one place; the port class is
            // the only extra field.
            this(inTitle, inType, inId);
            this.fPortClass = inPortClass;
        }

        public PortType getPortType()
        {
            return fPortType;
        }

        /**
         * Null is accepted and stored as is, so getPortType callers may see null.
         */
        public void setPortType(@Nullable PortType inPortType)
        {
            fPortType = inPortType;
        }

        public void setConstraints(ArrayList<PortConstraint> inConstraints)
        {
            fConstraints = inConstraints;
        }

        public ArrayList<PortConstraint> getConstraints()
        {
            return fConstraints;
        }

        public void setPortClass(String inPortClass)
        {
            fPortClass = inPortClass;
        }

        public String getPortClass()
        {
            return fPortClass;
        }

        public void setId(String inId)
        {
            // The id is private in CellMetaData, yet a nested class can still write it through
            // super; this lets a port take an id after cloning left it null.
            super.fId = inId;
        }

        @Override
        public Object clone() throws CloneNotSupportedException
        {
            // Through CellMetaData.clone the copy already has a null id and a false created flag;
            // the calls below set fields that the field-by-field copy has already filled.
            Object result = super.clone();
            final PortMetaData portMetaData = (PortMetaData) result;
            // The constraint list is shared, not copied, so changes to the list through either
            // object show up in both.
            portMetaData.setConstraints(getConstraints());
            portMetaData.setPortClass(getPortClass());
            portMetaData.setPortType(getPortType());
            return result;
        }
    }

    /**
     * The meta data for the connection element
     */
    public static class EdgeMetaData extends CellMetaData
    {
        /**
         * The ID of the source cell.
         */
        private String fSourceId;
        /**
         * The ID of the target cell.
         */
        private String fTargetId;

        /**
         * Constructor.
         *
         * @param inId        The edge id
         * @param inTitle     The title that should be displayed
         * @param inSourceId  The ID of the source vertex.
         * @param inTargetId  The ID of the target vertex.
         */
        public EdgeMetaData(final String inId, final String inTitle, final String inSourceId, final String inTargetId)
        {
            super(inId, inTitle);
            fSourceId = inSourceId;
            fTargetId = inTargetId;
        }

        public String getSourceId()
        {
            return fSourceId;
        }

        public void setSourceId(String inSourceId)
        {
            fSourceId = inSourceId;
        }

        public String getTargetId()
        {
            return fTargetId;
        }

        public void setTargetId(String inTargetId)
        {
            fTargetId = inTargetId;
        }

        public void setId(String inId)
        {
            // Same as for ports: an edge copy can take a fresh id after cloning cleared it.
            super.fId = inId;
        }
    }

    /**
     * Returns the tool tip for the element.
     */
    public String getToolTip()
    {
        return fToolTip;
    }

    /**
     * Set the tool tip for the element.
     */
    public void setToolTip(String inToolTip)
    {
        fToolTip = inToolTip;
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Object.clone copies every field, so the copy starts with this cell's title, tool tip,
        // deleted flag and subtype fields; only the id and the created flag are reset here.
        CellMetaData newMetaData = (CellMetaData) super.clone();
        // The copy gets no id, so callers must assign one before it can be matched to a
        // server-side element.
        newMetaData.fId = null;
        // A copy has no server-side model yet, so the next update event must create it there.
        newMetaData.setIsServerSideCreated(false);
        return newMetaData;
    }
}
