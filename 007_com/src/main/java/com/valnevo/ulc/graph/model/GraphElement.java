package com.valnevo.ulc.graph.model;

import com.valnevo.ulc.graph.shared.StyleType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Default graph element.
 * Has an unique identifier.
 */
public abstract class GraphElement implements Serializable {

    /**
     * fId is the key GraphModel indexes by; fClientId is the id assigned on the client side and
     * may differ.
     */
    private String fId;
    private String fClientId;
    private String fTitle;
    private String fTooltip;
    private final Map<StyleType, String> fStyleMap;
    private boolean fDeletable;

    {
        // Elements start deletable; Vertex.addInnerElement clears this for inner elements.
        fDeletable = true;

        // Created in the initializer, so every constructor path has a style map.
        fStyleMap = new HashMap<>();
    }

    protected GraphElement() {
    }

    /**
     * Returns the id assigned to this graph element on the client side.
     *
     * @return the id assigned to this graph element on the client side
     */
    public String getClientId() {
        return fClientId;
    }

    /**
     * GraphModel.checkId and Edge.isServerSideCreated compare against this value.
     */
    public void setClientId(final String inClientId) {
        this.fClientId = inClientId;
    }

    public boolean isDeletable() {
        return fDeletable;
    }

    public void setDeletable(boolean inDeletable) {
        this.fDeletable = inDeletable;
    }

    /**
     * Returns the unique id of this graph element
     *
     * @return the unique id of this graph element
     */
    public String getId() {
        return fId;
    }

    /**
     * GraphModel keys its maps by the id at insertion, so set the id before adding the element.
     */
    public void setId(final String inId) {
        this.fId = inId;
    }

    public String getTitle() {
        return fTitle;
    }

    public void setTitle(final String inTitle) {
        this.fTitle = inTitle;
    }

    /**
     * Get the tooltip text for this element.
     *
     * @return the tooltip text for this element.
     */
    public String getTooltip() {
        return fTooltip;
    }

    /**
     * Set the tooltip text for this element
     *
     * @param inTooltip the tooltip text to set.
     */
    public void setTooltip(final String inTooltip) {
        this.fTooltip = inTooltip;
    }

    public void setStyle(StyleType inType, String inValue) {
        fStyleMap.put(inType, inValue);
    }

    /**
     * Returns the live map; changes made through it change the element's styles.
     */
    public Map<StyleType, String> getStyles() {
        return fStyleMap;
    }
}
