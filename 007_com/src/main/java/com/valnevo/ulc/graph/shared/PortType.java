package com.valnevo.ulc.graph.shared;

/**
 * PortTypeCoder sends these by constant name, so renaming one breaks decoding.
 */
public enum PortType {IN, OUT, REPLICATE_OUT, REPLICATE_IN}
