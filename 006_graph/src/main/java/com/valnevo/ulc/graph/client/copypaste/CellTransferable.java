/*
 * Holds copied graph vertices and edges and, on each data request, builds fresh clones for
 * pasting. Vertex clones get a paste-numbered title, a shifted position and ports with new ids,
 * while the old-to-new port pairs go into a shared map. A second pass clones edges and points
 * their metadata at the new port ids, so vertices must be processed before edges. The requested
 * flavor is not checked when building the data.
 */
package com.valnevo.ulc.graph.client.copypaste;

import com.valnevo.ulc.graph.client.model.cell.Edge;
import com.valnevo.ulc.graph.client.model.cell.GraphElement;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.mxgraph.model.mxCell;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CellTransferable implements Transferable {

    public static final DataFlavor MX_CELL_FLAVOR = new DataFlavor(mxCell.class, mxCell.class.getSimpleName());

    private final DataFlavor[] fDataFlavors;
    private int fPasteCount = 0;
    private List<Vertex> fVertices = new ArrayList<Vertex>();
    private List<Edge> fEdges = new ArrayList<Edge>();
    /**
     * Filled by the vertex pass and read by the edge pass; it is kept across calls rather than
     * rebuilt.
     */
    private Map<Port, Port> portMapping = new HashMap<Port, Port>();

    public CellTransferable() {
        fDataFlavors = new DataFlavor[] {MX_CELL_FLAVOR };
    }

    public CellTransferable(Vertex inCell) {
        this();

        fVertices.add(inCell);
    }

    public CellTransferable(List<GraphElement> inCells) {
        this();

        for (Iterator<GraphElement> graphElementIterator = inCells.iterator(); graphElementIterator
                .hasNext();) {
            GraphElement element = graphElementIterator.next();
            if (element instanceof Edge) {
                // An edge is kept only when both endpoint ports' parents are in the list, so an
                // edge to an unselected vertex is dropped.
                if (inCells.contains(((Edge) element).getSource().getParent())
                        && inCells.contains(((Edge) element).getTarget().getParent())) {
                    fEdges.add((Edge) element);
                }
            } else if (element instanceof Vertex) {
                fVertices.add((Vertex) element);
            }
        }
    }

    public Object getTransferData(DataFlavor inFlavor) throws UnsupportedFlavorException,
            IOException {

        CellTransferData transferData = new CellTransferData();
        // The count grows on every request, so the second paste titles "A" as "A (2)" and shifts
        // it by 70 in each direction.
        fPasteCount++;
        for (Vertex cell : fVertices) {

            try {
                Vertex vertex = (Vertex) cell.clone();
                if (!isEmpty(vertex.getTitle())) {
                    vertex.setTitle(vertex.getTitle() + " (" + fPasteCount + ")");
                }

                // With X at 100, the first paste places the clone at 135.
                vertex.getGeometry().setX(vertex.getGeometry().getX() + fPasteCount * 35);
                vertex.getGeometry().setY(vertex.getGeometry().getY() + fPasteCount * 35);

                Iterator<Port> iterator = vertex.getPorts().iterator();
                List<Port> newPorts = new ArrayList<Port>();
                while (iterator.hasNext()) {
                    Port port = iterator.next();
                    // Each port is removed while iterating and re-added after the loop, because
                    // adding during iteration would disturb the iterator.
                    iterator.remove();

                    // The id is the current milliseconds followed by a random double, joined as
                    // text.
                    String new_id = "" + new Date().getTime() + Math.random();

                    Port clone = (Port) port.clone();
                    clone.getMetaData().setId(new_id);
                    clone.setId(new_id);

                    newPorts.add(clone);

                    // Keyed by the port found on the cloned vertex, so edges can look up their new
                    // endpoint ids.
                    portMapping.put(port, clone);
                }

                assert vertex.getPorts().size() == 0;

                for (Port newPort : newPorts) {
                    vertex.addPort(newPort);
                }

                transferData.addVertex(vertex);

            } catch (CloneNotSupportedException e) {
                // a vertex that cannot be cloned is left out of the paste
            }

        }

        // Relies on the port map filled by the vertex loop above.
        for (Edge edge : fEdges) {
            try {
                Edge newEdge = (Edge) edge.clone();

                newEdge.getMetaData().setSourceId(portMapping.get(edge.getSource()).getId());
                newEdge.getMetaData().setTargetId(portMapping.get(edge.getTarget()).getId());

                transferData.addEdge(newEdge);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        return transferData;
    }

    private boolean isEmpty(String inString) {
        return inString == null || inString.isEmpty();
    }

    public DataFlavor[] getTransferDataFlavors() {
        return fDataFlavors;
    }

    public boolean isDataFlavorSupported(DataFlavor inFlavor) {
        // Only the single cell flavor is supported.
        return fDataFlavors[0].equals(inFlavor);
    }
}
