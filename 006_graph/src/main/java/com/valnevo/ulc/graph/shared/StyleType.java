/*
 * Enumerates three colour style keys: fill, stroke and gradient.
 */
package com.valnevo.ulc.graph.shared;

public enum StyleType {
    fillColor,
    strokeColor,
    gradientColor;
}
