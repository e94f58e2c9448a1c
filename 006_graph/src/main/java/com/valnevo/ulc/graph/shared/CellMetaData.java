/*
 * Serializable value held as a graph cell's user object: title, template id, business object id,
 * the ids of parent, source and target cells, an optional port type and a flag for server-side
 * generation. toString gives the title, or empty string when it is null. equals and hashCode
 * compare title, template id, business object id, source id, target id and the flag only, so two
 * instances that differ just in parent id or port type are equal and hash alike.
 */
package com.valnevo.ulc.graph.shared;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class CellMetaData implements Serializable {
    private String fTitle;
    private String fTemplateId;
    private String fBusinessObjectId;
    private String fParentId;
    private String fSourceId;
    private String fTargetId;
    private @Nullable PortType fPortType;
    /**
     * Starts true under every constructor; CellMetaDataCoder sets it from the stream.
     */
    private boolean fIsServersideGenerated = true;

    public CellMetaData(String inTitle, String inTemplateId) {
        fTitle = inTitle;
        fTemplateId = inTemplateId;
    }

    /**
     * Argument order differs from the two-argument constructor: business object id first, title
     * last.
     */
    public CellMetaData(String inBusinessObjectId, String inTemplateId, String inTitle) {
        fBusinessObjectId = inBusinessObjectId;
        fTemplateId = inTemplateId;
        fTitle = inTitle;
    }

    /**
     * Leaves every id and the title null and the flag true.
     */
    public CellMetaData() {

    }

    public String getTitle() {
        return fTitle;
    }

    public void setTitle(String inTitle) {
        fTitle = inTitle;
    }

    public String getTemplateId() {
        return fTemplateId;
    }

    public void setTemplateId(String inTemplateId) {
        fTemplateId = inTemplateId;
    }

    @Override
    public String toString() {
        // A null title yields empty string rather than the text "null".
        return fTitle != null ? fTitle : "";
    }

    public boolean isServersideGenerated() {
        return fIsServersideGenerated;
    }


    public void setServersideGenerated(boolean inIsServersideGenerated) {
        fIsServersideGenerated = inIsServersideGenerated;
    }

    public String getBusinessObjectId() {
        return fBusinessObjectId;
    }

    public void setBusinessObjectId(String inBusinessObjectId) {
        fBusinessObjectId = inBusinessObjectId;
    }

    public String getParentId() {
        return fParentId;
    }

    public void setParentId(String inParentId) {
        fParentId = inParentId;
    }

    public String getSourceId() {
        return fSourceId;
    }

    public void setSourceId(String inSourceId) {
        fSourceId = inSourceId;
    }

    public String getTargetId() {
        return fTargetId;
    }

    public void setTargetId(String inTargetId) {
        fTargetId = inTargetId;
    }

    @Nullable
    public PortType getPortType() {
        return fPortType;
    }

    public void setPortType(@Nullable PortType inPortType) {
        fPortType = inPortType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance never equals one of a subclass.
        if (o == null || getClass() != o.getClass()) return false;

        CellMetaData that = (CellMetaData) o;

        if (fIsServersideGenerated != that.fIsServersideGenerated) return false;
        if (fBusinessObjectId != null ? !fBusinessObjectId.equals(that.fBusinessObjectId) : that.fBusinessObjectId != null)
            return false;
        if (fSourceId != null ? !fSourceId.equals(that.fSourceId) : that.fSourceId != null) return false;
        if (fTargetId != null ? !fTargetId.equals(that.fTargetId) : that.fTargetId != null) return false;
        if (fTemplateId != null ? !fTemplateId.equals(that.fTemplateId) : that.fTemplateId != null) return false;
        if (fTitle != null ? !fTitle.equals(that.fTitle) : that.fTitle != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances get equal hashes; with every string
        // null and the flag true the result is 31 * 0 + 1 = 1.
        int result = fTitle != null ? fTitle.hashCode() : 0;
        result = 31 * result + (fTemplateId != null ? fTemplateId.hashCode() : 0);
        result = 31 * result + (fBusinessObjectId != null ? fBusinessObjectId.hashCode() : 0);
        result = 31 * result + (fSourceId != null ? fSourceId.hashCode() : 0);
        result = 31 * result + (fTargetId != null ? fTargetId.hashCode() : 0);
        result = 31 * result + (fIsServersideGenerated ? 1 : 0);
        return result;
    }
}
