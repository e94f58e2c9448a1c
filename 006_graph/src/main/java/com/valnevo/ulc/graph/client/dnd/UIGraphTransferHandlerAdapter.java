/*
 * Sends a finished drop to the ULC side. A dropped vertex is placed at the drop location and sent
 * through handleVertexDrop. Dropped text is wrapped in an Anything under the key stringData and
 * sent through handleStringDrop.
 */
package com.valnevo.ulc.graph.client.dnd;

import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.mxgraph.model.mxGeometry;
import com.ulcjava.base.client.dnd.UITransferHandlerAdapter;
import com.ulcjava.base.shared.internal.Anything;

public class UIGraphTransferHandlerAdapter extends UITransferHandlerAdapter {

    /**
     * Handle the information contained in the given drop data object.
     *
     * @param inDropData the drop data. Must not be <code>null</code>.
     */
    public void handleDrop(GraphDnDData inDropData) {

        final Vertex vertex = inDropData.getVertex();
        final String stringData = inDropData.getTextualRepresentation();

        if (vertex != null) {
            // Gives the vertex a fixed 10 by 10 geometry at the drop point, so the location must
            // be set beforehand.
            vertex.setGeometry(new mxGeometry(inDropData.getLocation().getX(), inDropData.getLocation().getY(), 10, 10));
            invokeULC("handleVertexDrop", new Object[] {inDropData.getComponentId(), vertex, inDropData.getLocation()});
        } else if (stringData != null && stringData.length() > 0) {
            final Anything dropValue = new Anything();
            dropValue.put("stringData", stringData);
            invokeULC("handleStringDrop", new Object[]{inDropData.getComponentId(), dropValue, inDropData.getLocation()});
        }
    }

}
