/*
 * Integer codes 0 to 3 that select a graph layout kind; the private constructor blocks instances.
 */
package com.valnevo.ulc.graph.shared;

public abstract class Constants {
    private Constants(){}

    // Layouts
    public static final int COMPACT_TREE_LAYOUT = 0;
    public static final int ORGANIC_LAYOUT = 1;
    public static final int HIERARCH_LAYOUT = 2;
    public static final int STACKLAYOUT = 3;

}
