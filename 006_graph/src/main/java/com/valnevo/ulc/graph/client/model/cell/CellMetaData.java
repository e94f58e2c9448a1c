/*
 * Serializable, cloneable value objects stored as the value of graph cells. The shared base holds
 * the title, tooltip, server-side id and created/deleted flags. The nested subclasses add a
 * template id for vertices, type, class and constraints for ports, and terminal ids for edges.
 * Cell classes reach these objects through their getMetaData() methods. A clone has no server-side
 * id and is marked as not created on the server, so a copied cell is treated as new.
 */
package com.valnevo.ulc.graph.client.model.cell;

import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CellMetaData implements Serializable, Cloneable {

    private String fTitle;
    private String fId;                     // The ID of the vertex which it was associated on the server side before
    private String fToolTip;
    private boolean fIsServerSideCreated = false; // The property determines if the element was created on the server side, or in the ui
    /**
     * Set through setIsServerSideDeleted; unlike the created flag, clone() keeps its value.
     */
    private boolean fIsServerSideDeleted = false;

    public CellMetaData(String inId, String inTitle) {
        fTitle = inTitle;
        fId = inId;
    }

    public String getTitle() {
        return fTitle;
    }

    public void setTitle(String inTitle) {
        fTitle = inTitle;
    }

    public String getId() {
        return fId;
    }

    public void setId(String inId) {
        fId = inId;
    }

    @Override
    public String toString() {
        // String conversion yields the title, so the title is what appears wherever this value is
        // turned into text.
        return fTitle;
    }

    public boolean isIsServerSideCreated() {
        return fIsServerSideCreated;
    }

    public void setIsServerSideCreated(boolean inServerSideCreated) {
        fIsServerSideCreated = inServerSideCreated;
    }

    public boolean isIsServerSideDeleted() {
        return fIsServerSideDeleted;
    }

    public void setIsServerSideDeleted(boolean inIsServerSideDeleted) {
        fIsServerSideDeleted = inIsServerSideDeleted;
    }

    public String getToolTip() {
        return fToolTip;
    }

    public void setToolTip(String inToolTip) {
        fToolTip = inToolTip;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: title, tooltip and the deleted flag carry over, while the server-side id
        // is cleared and the created flag reset.
        CellMetaData newMetaData = (CellMetaData) super.clone();
        newMetaData.fId = null;
        newMetaData.fIsServerSideCreated = false;
        return newMetaData;
    }


    /**
     * Metadata for vertices; the template id travels with the title and id and is read through
     * Vertex.getTemplateId.
     */
    public static class VertexMetaData extends CellMetaData {

        private String fTemplateId;

        public VertexMetaData(String inId, String inTitle, String inTemplateId) {
            super(inId, inTitle);
            fTemplateId = inTemplateId;
        }

        public String getTemplateId() {
            return fTemplateId;
        }

        public void setTemplateId(String inTemplateId) {
            fTemplateId = inTemplateId;
        }
    }


    public static class PortMetaData extends CellMetaData {

        private PortType fPortType;
        /**
         * GraphMultiplicity refuses any connection to or from a port whose list is empty.
         */
        private ArrayList<PortConstraint> fConstraints;
        /**
         * Compared by GraphMultiplicity against a rule's type and against the other port's class.
         */
        private String fPortClass;

        /**
         * Leaves the port class and constraints null until their setters are called.
         */
        public PortMetaData(String inTitle, PortType inPortType, String inId) {
            super(inId, inTitle);
            fPortType = inPortType;
        }

        public PortMetaData(String inTitle, PortType inType, String inPortClass, String inId) {
            this(inTitle, inType, inId);
            fPortClass = inPortClass;
        }

        public PortType getPortType() {
            return fPortType;
        }

        /**
         * Null is accepted; Port treats such a type as neither IN nor REPLICATE_IN and places the
         * port on the right side.
         */
        public void setPortType(@Nullable PortType inPortType) {
            fPortType = inPortType;
        }

        public void setConstraints(ArrayList<PortConstraint> inConstraints) {
            fConstraints = inConstraints;
        }

        public ArrayList<PortConstraint> getConstraints() {
            return fConstraints;
        }

        public void setPortClass(String inPortClass) {
            fPortClass = inPortClass;
        }

        public String getPortClass() {
            return fPortClass;
        }

        @Override
        public void setId(String inId) {
            super.fId = inId;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone reuses the same constraints list object, so editing that list changes the
            // metadata of both ports.
            Object result = super.clone();
            PortMetaData portMetaData = (PortMetaData) result;
            portMetaData.setConstraints(getConstraints());
            portMetaData.setPortClass(getPortClass());
            portMetaData.setPortType(getPortType());
            return result;
        }
    }

    /**
     * Metadata for edges; Edge.setSource and Edge.setTarget keep the terminal ids current.
     */
    public static class EdgeMetaData extends CellMetaData {

        private String fSourceId;
        private String fTargetId;

        public EdgeMetaData(String inId, String inTitle, String inSourceId, String inTargetId) {
            super(inId, inTitle);
            fSourceId = inSourceId;
            fTargetId = inTargetId;
        }

        public String getSourceId() {
            return fSourceId;
        }

        public void setSourceId(@NotNull String inSourceId) {
            fSourceId = inSourceId;
        }

        public String getTargetId() {
            return fTargetId;
        }

        public void setTargetId(@NotNull String inTargetId) {
            fTargetId = inTargetId;
        }

        @Override
        public void setId(String inId) {
            super.fId = inId;
        }
    }

}
