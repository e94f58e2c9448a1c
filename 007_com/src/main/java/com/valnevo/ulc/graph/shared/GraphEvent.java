/*
 * Lists graph event kinds; currently only a palette selection event.
 */
package com.valnevo.ulc.graph.shared;

public enum GraphEvent {
    PaletteSelection
}
