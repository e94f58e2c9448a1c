package com.calnobex.commons.data;

/**
 * Identifier of a record, unique within its database. Its text form is the decimal number.
 */
public final class Identifier implements Comparable {
    private final long id;

    public Identifier(long id) {
        this.id = id;
    }

    /**
     * Compares rather than subtracts, since a difference of two longs can overflow and give the
     * wrong sign.
     */
    public int compareTo(Object o) {
        long other = ((Identifier)o).id;
        return id < other ? -1 : (id == other ? 0 : 1);
    }

    public boolean equals(Object obj) {
        return obj instanceof Identifier && ((Identifier)obj).id == id;
    }

    public int hashCode() {
        // Folds the high 32 bits into the low 32, so equal ids give equal hashes.
        return (int)(id ^ (id >>> 32));
    }

    public String toString() {
        return String.valueOf(id);
    }
}
