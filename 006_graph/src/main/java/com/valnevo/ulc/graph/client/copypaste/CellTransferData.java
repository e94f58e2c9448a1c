/*
 * Holds the vertices and edges of one copy in two lists. The lists are filled through the add
 * methods, and the getters return them live, in insertion order.
 */
package com.valnevo.ulc.graph.client.copypaste;

import com.valnevo.ulc.graph.client.model.cell.Edge;
import com.valnevo.ulc.graph.client.model.cell.Vertex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The copies of one paste, as CellTransferable hands them out; the clipboard serializes it.
 */
public class CellTransferData implements Serializable {
    /**
     * Insertion order is kept and duplicates are not checked, for vertices here and edges below.
     */
    private final List<Vertex> fCopiedVertices = new ArrayList<Vertex>();
    private final List<Edge> fCopiedEdges = new ArrayList<Edge>();

    public void addVertex(Vertex inVertex) {
        fCopiedVertices.add(inVertex);
    }

    public void addEdge(Edge inEdge) {
        fCopiedEdges.add(inEdge);
    }

    public List<Vertex> getCopiedVertices() {
        return fCopiedVertices;
    }

    public List<Edge> getCopiedEdges() {
        return fCopiedEdges;
    }
}
