package com.valnevo.ulc.graph.shared;

/**
 * Various constants used by the graph.
 */
public abstract class Constants {
    /** A compact tree layout algorithm */
    public static final int COMPACT_TREE_LAYOUT = 0;
    /** A organic layout algorithm. */
    public static final int ORGANIC_LAYOUT = 1;
    /** A hierarchical layout algorithm. */
    public static final int HIERARCH_LAYOUT = 2;

    /** A stacklayout algorithm. */
    public static final int STACKLAYOUT = 3;

    /**
     * PORT_RADIUS uses integer division, so it is exact only while PORT_DIAMETER is even (20 gives
     * 10).
     */
    public static final int PORT_DIAMETER = 20;
    public static final int PORT_RADIUS = PORT_DIAMETER / 2;

    private Constants() {
    }
}
