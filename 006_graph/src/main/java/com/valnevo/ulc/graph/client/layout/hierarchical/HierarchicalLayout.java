package com.valnevo.ulc.graph.client.layout.hierarchical;

import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.mxgraph.layout.hierarchical.model.mxGraphHierarchyEdge;
import com.mxgraph.layout.hierarchical.model.mxGraphHierarchyNode;
import com.mxgraph.layout.hierarchical.mxHierarchicalLayout;
import com.mxgraph.util.mxPoint;
import com.mxgraph.view.mxGraph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The hierarchical layout of the graph component; jgraphx's layout does the work. Edges end on
 * ports, the child cells of the vertices, so each edge counts for the vertex that holds its port.
 */
public class HierarchicalLayout extends mxHierarchicalLayout {
    public HierarchicalLayout(mxGraph inGraph, int inOrientation) {
        super(inGraph, inOrientation);
        // Only the parent's own children are laid out, not their ports or inner vertices.
        traverseAncestors = false;
    }

    /**
     * Returns the child of the layout's parent that holds the given end of the edge.
     */
    private Object terminal(Object inEdge, boolean inSource) {
        Object cell = graph.getView().getVisibleTerminal(inEdge, inSource);
        // Climbs from the port to its vertex; yields null when no ancestor is a direct child of
        // the parent.
        while (cell != null && graph.getModel().getParent(cell) != parent) {
            cell = graph.getModel().getParent(cell);
        }
        return cell;
    }

    @Override
    public Set<Object> filterDescendants(Object inCell) {
        final Set<Object> result = super.filterDescendants(inCell);
        // Ports and expand icons keep their places on their vertex.
        result.removeIf(cell -> !(cell instanceof Vertex));
        return result;
    }

    @Override
    public Object[] getEdges(Object inCell) {
        return graph.getConnections(inCell, parent);
    }

    /**
     * Roots are vertices with outgoing edges but no incoming ones. An edge counts as outgoing only
     * when its source end resolves to the vertex, so an edge whose source lies outside the parent
     * counts as incoming. With no root, the vertex with the largest out-minus-in count is used,
     * the first on a tie: two out and one in gives 1.
     */
    @Override
    public List<Object> findRoots(Object inParent, Set<Object> inVertices) {
        final List<Object> roots = new ArrayList<Object>();
        Object best = null;
        int maxDiff = -100000;
        for (Object vertex : inVertices) {
            if (graph.getModel().isVertex(vertex) && graph.isCellVisible(vertex)) {
                int fanOut = 0;
                int fanIn = 0;
                for (Object edge : getEdges(vertex)) {
                    if (terminal(edge, true) == vertex) {
                        fanOut++;
                    }
                    else {
                        fanIn++;
                    }
                }
                if (fanIn == 0 && fanOut > 0) {
                    roots.add(vertex);
                }
                if (fanOut - fanIn > maxDiff) {
                    maxDiff = fanOut - fanIn;
                    best = vertex;
                }
            }
        }
        if (roots.isEmpty() && best != null) {
            roots.add(best);
        }
        return roots;
    }

    @Override
    protected void traverse(Object inVertex, boolean inDirected, Object inEdge, Set<Object> inAllVertices,
                            Set<Object> inCurrentComp, List<Set<Object>> inHierarchyVertices, Set<Object> inFilledVertexSet) {
        // Read before super.traverse, which adds the vertex to inAllVertices.
        final boolean unseen = inVertex != null && inAllVertices != null && !inAllVertices.contains(inVertex)
                && (inFilledVertexSet == null || inFilledVertexSet.contains(inVertex));
        super.traverse(inVertex, inDirected, inEdge, inAllVertices, inCurrentComp, inHierarchyVertices, inFilledVertexSet);
        if (unseen) {
            // Follows edges by the vertex that holds each port: undirected from either end,
            // directed only from the source. A self-loop leads back to this vertex, which by then
            // is seen and stops.
            for (Object edge : getEdges(inVertex)) {
                final Object source = terminal(edge, true);
                if (!inDirected || source == inVertex) {
                    traverse(source == inVertex ? terminal(edge, false) : source, inDirected, edge, inAllVertices,
                            inCurrentComp, inHierarchyVertices, inFilledVertexSet);
                }
            }
        }
    }

    @Override
    public void setEdgePoints(Object inEdge, List<mxPoint> inPoints) {
        // jgraphx compares the edge's source port with the source vertex, takes the edge for
        // reversed and lists its points from the target; they are put back in order here.
        Collections.reverse(inPoints);
        super.setEdgePoints(inEdge, inPoints);
    }

    @Override
    public void cycleStage(Object inParent) {
        // jgraphx finds an internal edge's target by the edge's terminal, a port, so it is set here.
        final Map<Object, mxGraphHierarchyNode> nodes = model.getVertexMapper();
        for (mxGraphHierarchyNode node : nodes.values()) {
            for (mxGraphHierarchyEdge edge : node.connectsAsSource) {
                // The first bundled edge decides the ends for the whole hierarchy edge.
                final Object target = terminal(edge.edges.get(0), false);
                final mxGraphHierarchyNode other = nodes.get(target == node.cell ? terminal(edge.edges.get(0), true) : target);
                // Null when the end lies outside the layout; the same node means a loop, which
                // gets no target.
                if (other != null && other != node) {
                    edge.target = other;
                    // Replaced only while empty, so no listed edge is lost.
                    if (other.connectsAsTarget.isEmpty()) {
                        other.connectsAsTarget = new LinkedHashSet<mxGraphHierarchyEdge>(4);
                    }
                    other.connectsAsTarget.add(edge);
                }
            }
        }
        super.cycleStage(inParent);
    }
}
