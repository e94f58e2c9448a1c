package com.valnevo.ulc.graph.model;

/**
 * Base class to indicate connectable graph elements.
 */
public class ConnectableGraphElement extends GraphElement {
}
