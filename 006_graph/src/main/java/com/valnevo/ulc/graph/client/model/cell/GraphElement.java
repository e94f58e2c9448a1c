/*
 * Base cell for vertices, ports and edges that keeps a CellMetaData as the cell value and forwards
 * title, server-side id and server flags to it. Style changes go through setStyleValue, which
 * rewrites the semicolon-separated style string one key at a time. Cloning assigns a fresh id from
 * the generator and a cloned metadata. Equality and hashing rest on the cell id and the exact
 * class.
 */
package com.valnevo.ulc.graph.client.model.cell;

import com.valnevo.ulc.graph.client.util.IDGenerator;
import com.valnevo.ulc.graph.shared.StyleType;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.util.mxConstants;

public abstract class GraphElement extends mxCell {

    public GraphElement(CellMetaData inMetaData) {
        super(inMetaData);
    }

    protected GraphElement(CellMetaData inValue, mxGeometry inGeometry, String inStyle) {
        super(inValue, inGeometry, inStyle);
    }

    public abstract CellMetaData getMetaData();

    public String getTitle() {
        return getMetaData().getTitle();
    }

    public void setTitle(String inTitle) {
        getMetaData().setTitle(inTitle);
    }

    public String getServerSideId() {
        return getMetaData().getId();
    }

    public boolean isServerSideCreated() {
        return getMetaData().isIsServerSideCreated();
    }

    public boolean isServerSideDeleted() {
        return getMetaData().isIsServerSideDeleted();
    }

    public void setIsServerSideDeleted(boolean inDeleted) {
        getMetaData().setIsServerSideDeleted(inDeleted);
    }

    public void setStyle(StyleType inType, String inValue) {
        // The enum constant's name is used unchanged as the style key.
        setStyleValue(inType.name(), inValue);
    }

    /**
     * Removes the first entry of the name up to the next ';', then appends name=value. The name
     * matches only as a whole key ("name=" at the start or after a ';'). Example: "a=1;shape=x;b=2"
     * with shape=y becomes "a=1;b=2;shape=y".
     */
    public void setStyleValue(String inStyleName, String inNewValue) {


        String currentStyle = getStyle();
        if (currentStyle == null) {
            currentStyle = "";
        }

        // The ';' put in front lets a key at the start match too; i is the key's index in the style.
        int i = (";" + currentStyle).indexOf(";" + inStyleName + "=");
        if (i > -1) {
            // j is the ';' that ends the entry; when the entry is last, everything from i onward
            // is dropped.
            int j = currentStyle.indexOf(";",
                                         i);
            currentStyle = currentStyle.substring(0, i)
                           + currentStyle.substring((j > -1) ? j + 1 : currentStyle.length());

        }

        StringBuilder sb = new StringBuilder(currentStyle);
        // Adds a separator only when some style remains and it lacks a trailing ';'.
        if (sb.length() > 0 && !currentStyle.endsWith(";")) {
            sb.append(";");
        }

        sb.append(inStyleName).append("=").append(
                inNewValue);

        currentStyle = sb.toString();
        setStyle(currentStyle);


    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        GraphElement newCell = (GraphElement) super.clone();
        // The copy gets a new cell id and its own metadata, whose server-side id
        // CellMetaData.clone has cleared.
        newCell.setId(IDGenerator.getInstance().getId());
        newCell.setValue(getMetaData().clone());
        return newCell;
    }

    public boolean isDeletable() {
        // Both checks are substring searches. With deletable=0 in the style the element is not
        // deletable; with no deletable entry, or with deletable=1, it is.
        return !hasAttribute(mxConstants.STYLE_DELETABLE) || !isStylePresent(mxConstants.STYLE_DELETABLE + "=0");
    }

    public boolean isHideLabel() {
        return isStylePresent(mxConstants.STYLE_NOLABEL + "=1");
    }

    private boolean isStylePresent(String inStyleProperty) {
        return style != null && hasAttribute(inStyleProperty) && style.contains(inStyleProperty);
    }

    private boolean hasAttribute(String inStyle) {
        return style != null && style.contains(inStyle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GraphElement element = (GraphElement) o;

        // Elements of the same class with the same cell id are equal; two elements of the same
        // class without an id are also equal.
        return getId() != null
                ? getId().equals(element.getId())
                : element.getId() == null;
    }

    @Override
    public int hashCode() {
        // The hash follows the id, so changing the id of an element already held in a hash set,
        // such as a vertex's port or inner element set, makes it unfindable there.
        return getId() != null
                ? getId().hashCode()
                : super.hashCode();
    }
}
