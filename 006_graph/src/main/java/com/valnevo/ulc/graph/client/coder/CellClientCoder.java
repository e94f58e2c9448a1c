/*
 * Encodes graph cells for the server peer named by getPeerClassName and decodes them back.
 * writeObject sends the id, the edge flag, four geometry doubles and the style, then the cell's
 * metadata with parent, source and target ids copied in. readObject reads the same fields in the
 * same order, so the two methods must change together. On reading, an edge gets a relative
 * geometry without the sent bounds, while a vertex gets the sent bounds and is made connectable.
 */
package com.valnevo.ulc.graph.client.coder;

import com.valnevo.ulc.graph.shared.CellMetaData;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class CellClientCoder implements IStreamCoder<mxCell> {
    @NotNull
    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.model.cell.Cell";
    }

    @Override
    public void writeObject(@NotNull IObjectOutputStream inOut, @NotNull mxCell data) throws IOException {
        mxGeometry geometry = data.getGeometry();
        if (geometry == null) {
            // Without geometry the default one is written, whose bounds are all zero.
            geometry = new mxGeometry();
        }
        // a missing id is written as empty string and read back as null
        inOut.writeUTF(data.getId() != null ? data.getId() : "");
        inOut.writeBoolean(data.isEdge());
        inOut.writeDouble(geometry.getX());
        inOut.writeDouble(geometry.getY());
        inOut.writeDouble(geometry.getWidth());
        inOut.writeDouble(geometry.getHeight());
        // The style is not turned back into null on reading, so a null style arrives as empty
        // string.
        inOut.writeUTF(data.getStyle() != null ? data.getStyle() : "");
        CellMetaData meta = (CellMetaData) data.getValue();
        if (meta == null) {
            meta = new CellMetaData("new Cell", "new CellTemplate");
        }
        // These setters change the metadata object the cell holds as its value, so the cell keeps
        // the copied ids after writing.
        meta.setParentId(id(data.getParent()));
        meta.setSourceId(id(data.getSource()));
        meta.setTargetId(id(data.getTarget()));
        inOut.writeObject(meta);
    }

    private String id(mxICell cell) {
        return cell != null ? cell.getId() : null;
    }

    @NotNull
    @Override
    public mxCell readObject(@NotNull IObjectInputStream inStream) throws IOException {

        String id = inStream.readUTF();
        if (id.length() == 0) {
            id = null;
        }
        boolean isEdge = inStream.readBoolean();
        double x = inStream.readDouble();
        double y = inStream.readDouble();
        double width = inStream.readDouble();
        double height = inStream.readDouble();
        String style = inStream.readUTF();

        CellMetaData meta = (CellMetaData) inStream.readObject();

        mxCell cell = new mxCell(meta, new mxGeometry(), style);
        cell.setId(id);
        if (isEdge) {
            cell.setVertex(false);
            cell.setEdge(true);
            // The sent bounds are not applied to an edge; its geometry is only marked relative.
            cell.getGeometry().setRelative(true);
        } else {
            cell.getGeometry().setX(x);
            cell.getGeometry().setY(y);
            cell.getGeometry().setWidth(width);
            cell.getGeometry().setHeight(height);
            cell.setVertex(true);
            cell.setConnectable(true);
        }

        return cell;
    }
}
