/*
 * Color keys: stroke, fill and gradient for missing, allowed and full ports.
 */
package com.valnevo.ulc.graph.shared;

public enum PortColor {
    missingStroke, missingFill, missingGradient,
    allowedStroke, allowedFill, allowedGradient,
    fullStroke, fullFill, fullGradient
}
