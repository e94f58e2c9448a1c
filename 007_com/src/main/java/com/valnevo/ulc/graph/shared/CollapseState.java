package com.valnevo.ulc.graph.shared;

/**
 * The different possible collapse states.
 */
public enum CollapseState {FOLDED, EXPANDED, COLLAPSED}
