/*
 * Holds one mutable port rule made of a connectable class name and a minimum and maximum
 * cardinality. Equality and hashing use all three fields, so calling a setter on an instance
 * already kept in a hash-based set or map changes its hash and breaks lookups there.
 */
package com.valnevo.ulc.graph.shared;

import java.io.Serializable;

/**
 * Constraint for a connection point: the connectable class and the allowed cardinality range
 */
public final class PortConstraint implements Serializable, Cloneable {
    private int fCardinalityMin;
    private int fCardinalityMax;
    private String fConnectableClass;

    /**
     * No range check is made: a negative minimum, or a minimum above the maximum, is stored as
     * given.
     */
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PortConstraint)) return false;

        PortConstraint that = (PortConstraint) o;

        if (fCardinalityMax != that.fCardinalityMax) return false;
        if (fCardinalityMin != that.fCardinalityMin) return false;
        // Two null connectable classes count as equal.
        if (fConnectableClass != null ? !fConnectableClass.equals(that.fConnectableClass) : that.fConnectableClass != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = fCardinalityMin;
        result = 31 * result + fCardinalityMax;
        // Example: min 1, max 2 and a null class give 31*1+2=33, then 31*33+0=1023.
        result = 31 * result + (fConnectableClass != null ? fConnectableClass.hashCode() : 0);
        return result;
    }

    @Override
    public PortConstraint clone() throws CloneNotSupportedException {
        // super.clone already copies all three fields; the setters assign the same values, and the
        // class String is shared with the original.
        PortConstraint clone = (PortConstraint) super.clone();
        clone.setCardinalityMin(getCardinalityMin());
        clone.setCardinalityMax(getCardinalityMax());
        clone.setConnectableClass(getConnectableClass());

        return clone;
    }
}
