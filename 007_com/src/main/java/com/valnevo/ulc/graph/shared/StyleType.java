/*
 * Names four style color attributes: fill, stroke, gradient and font.
 */
package com.valnevo.ulc.graph.shared;

public enum StyleType {
    fillColor, strokeColor, gradientColor, fontColor
}
