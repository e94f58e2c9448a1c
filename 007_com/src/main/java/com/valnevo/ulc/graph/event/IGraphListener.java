/*
 * Callback notified as vertices and edges are added or removed; every argument is declared
 * non-null.
 */
package com.valnevo.ulc.graph.event;

import com.valnevo.ulc.graph.model.Edge;
import com.valnevo.ulc.graph.model.Vertex;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public interface IGraphListener extends Serializable
{
    void vertexAdded(@NotNull Vertex inVertex);
    void vertexRemoved(@NotNull Vertex inVertex);
    void edgeAdded(@NotNull Edge inEdge);
    void edgeRemoved(@NotNull Edge inEdge);
}
