/*
 * Converts graph cells to and from the stream form exchanged with the peer class named below.
 * writeObject sends the id, edge flag, four geometry doubles, style and then the metadata object;
 * readObject reads the same fields back in the same order and builds an edge or a vertex through
 * CellFactory. For edges, the writer first stores the parent, source and target ids in the
 * metadata, so those links travel inside it.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.ulc.graph.model.cell.Cell;
import com.valnevo.ulc.graph.model.cell.CellFactory;
import com.valnevo.ulc.graph.shared.CellMetaData;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class CellServerCoder implements IStreamCoder<Cell> {
    @NotNull
    @Override
    public String getPeerClassName() {
        // Name of the class on the other side that this coder is paired with.
        return "com.mxgraph.model.mxCell";
    }

    @Override
    public void writeObject(@NotNull IObjectOutputStream inOut, @NotNull Cell inData) throws IOException {
        // A null id is sent as an empty string, because writeUTF needs a string value.
        inOut.writeUTF(encodeString(inData.getId()));
        inOut.writeBoolean(inData.isEdge());
        inOut.writeDouble(inData.getX());
        inOut.writeDouble(inData.getY());
        inOut.writeDouble(inData.getWidth());
        inOut.writeDouble(inData.getHeight());
        inOut.writeUTF(inData.getStyle());

        final CellMetaData metaData = inData.getMetaData();

        final Cell parent = inData.getParent();
        String parentID = "";
        if(parent != null) {
            parentID = parent.getId();
        }

        if (inData.isEdge()) {
            // Only edges get their parent, source and target ids set; a vertex's metadata is sent
            // as it already is. A missing parent, source or target is recorded as an empty id.
            metaData.setParentId(parentID);

            final Cell source = inData.getSource();
            String sourceID = "";
            if(source != null) {
                sourceID = source.getId();
            }
            metaData.setSourceId(sourceID);

            final Cell target = inData.getTarget();
            String targetID = "";
            if(target != null) {
                targetID = target.getId();
            }
            metaData.setTargetId(targetID);
        }

        inOut.writeObject(metaData);
    }

    @NotNull
    @Override
    public Cell readObject(@NotNull IObjectInputStream inStream) throws IOException {
        // The reads must keep exactly the order used in writeObject; changing one side means
        // changing the other.
        final String id = inStream.readUTF();
        final boolean isEdge = inStream.readBoolean();
        final double x = inStream.readDouble();
        final double y = inStream.readDouble();
        final double width = inStream.readDouble();
        final double height = inStream.readDouble();
        final String style = inStream.readUTF();
        final CellMetaData meta = (CellMetaData) inStream.readObject();
        // Edges are built without the geometry read above. Those four doubles are still read so
        // the stream stays lined up for the metadata that follows.
        if(isEdge) {
            return CellFactory.createEdge(meta, id, style);
        }
        else {
            return CellFactory.createVertex(meta, id, style, x, y, width, height);
        }
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    private String encodeString(String value) {
        return value != null ? value : "";
    }
}
