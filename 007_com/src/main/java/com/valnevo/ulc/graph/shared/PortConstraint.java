/*
 * Holds one mutable constraint of a port template: the connectable class it applies to and a
 * minimum and maximum cardinality. Equality and hashing use all three fields. Changing one through
 * a setter while the object sits in a hash set or map leaves it in the wrong bucket.
 * PortConstraintCoder writes and reads exactly these three values.
 */
package com.valnevo.ulc.graph.shared;

import java.io.Serializable;

public final class PortConstraint implements Serializable, Cloneable {
    private int fCardinalityMin;
    private int fCardinalityMax;
    private String fConnectableClass;

    public PortConstraint(String inConnectableClass, int inCardinalityMin, int inCardinalityMax) {
        fConnectableClass = inConnectableClass;
        fCardinalityMin = inCardinalityMin;
        fCardinalityMax = inCardinalityMax;
    }

    public int getCardinalityMin() {
        return fCardinalityMin;
    }

    public void setCardinalityMin(int inCardinalityMin) {
        fCardinalityMin = inCardinalityMin;
    }

    public int getCardinalityMax() {
        return fCardinalityMax;
    }

    public void setCardinalityMax(int inCardinalityMax) {
        fCardinalityMax = inCardinalityMax;
    }

    public String getConnectableClass() {
        return fConnectableClass;
    }

    public void setConnectableClass(String inConnectableClass) {
        fConnectableClass = inConnectableClass;
    }

    /**
     * Two constraints are equal when min, max and connectable class all match, with two null
     * classes counting as equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PortConstraint)) return false;

        PortConstraint that = (PortConstraint) o;

        if (fCardinalityMax != that.fCardinalityMax) return false;
        if (fCardinalityMin != that.fCardinalityMin) return false;
        if (fConnectableClass != null ? !fConnectableClass.equals(that.fConnectableClass) : that.fConnectableClass != null)
            return false;

        return true;
    }

    /**
     * Combines the fields with the usual 31 multiplier; e.g. min 1, max 3 and a null class give
     * (1*31+3)*31+0 = 1054.
     */
    public int hashCode() {
        int result;
        result = fCardinalityMin;
        result = 31 * result + fCardinalityMax;
        result = 31 * result + (fConnectableClass != null ? fConnectableClass.hashCode() : 0);
        return result;
    }

    /**
     * Returns a field-for-field copy; the connectable class String is shared, not copied.
     */
    public PortConstraint clone() throws CloneNotSupportedException {
        PortConstraint clone = (PortConstraint) super.clone();
        clone.setCardinalityMin(getCardinalityMin());
        clone.setCardinalityMax(getCardinalityMax());
        clone.setConnectableClass(getConnectableClass());
        return clone;
    }
}
