/*
 * Turns vertices into stream data and back on the client. writeObject sends the ids, title and
 * tooltip, the geometry bounds, the style and template id, the deletable, expand-icon and
 * server-created flags, the collapse state name and the port set. readObject expects the ids,
 * title and tooltip, a style-type map, the bounds, style and template id, the three flags, the
 * collapse state, the ports and a set of inner elements. It then builds a Vertex from metadata,
 * geometry and style and attaches the rest.
 */
package com.valnevo.ulc.graph.client.coder;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.GraphElement;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.valnevo.ulc.graph.shared.CollapseState;
import com.valnevo.ulc.graph.shared.StyleType;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.util.mxConstants;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

public class VertexClientCoder extends AbstractClientCoder<Vertex> {
    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.model.Vertex";
    }

    @Override
    public void writeObject(IObjectOutputStream inStream, Vertex inVertex) throws IOException {
        inStream.writeUTF(CoderHelper.encodeString(inVertex.getServerSideId()));
        inStream.writeUTF(CoderHelper.encodeString(inVertex.getId()));
        inStream.writeUTF(inVertex.getTitle());
        inStream.writeUTF(CoderHelper.encodeString(inVertex.getMetaData().getToolTip()));

        // Bounds are cast to int, cutting fractions toward zero, so a width of 80.6 goes out as
        // 80. A vertex with no geometry sends four zeros.
        mxGeometry geometry = inVertex.getGeometry();
        if (geometry != null) {
            inStream.writeInt((int) geometry.getX());
            inStream.writeInt((int) geometry.getY());
            inStream.writeInt((int) geometry.getWidth());
            inStream.writeInt((int) geometry.getHeight());
        } else {
            inStream.writeInt(0);
            inStream.writeInt(0);
            inStream.writeInt(0);
            inStream.writeInt(0);
        }

        inStream.writeUTF(CoderHelper.encodeString(inVertex.getStyle()));
        inStream.writeUTF(CoderHelper.encodeString(inVertex.getTemplateId()));
        inStream.writeBoolean(inVertex.isDeletable());
        inStream.writeBoolean(inVertex.isShowExpandIcon());
        inStream.writeBoolean(inVertex.isServerSideCreated());
        // The collapse state is sent by enum name and read back with CollapseState.valueOf, so
        // both sides need the same constant names.
        inStream.writeUTF(inVertex.getCollapseState().name());
        inStream.writeObject(inVertex.getPorts());
    }

    @Override
    public Vertex readObject(IObjectInputStream inStream) throws IOException {
        // The geometry is filled straight from the four ints as they are read, in the order x, y,
        // width, height that writeObject uses.
        mxGeometry geometry = new mxGeometry();
        String serverSideId = inStream.readUTF();
        String clientId = inStream.readUTF();
        String title = inStream.readUTF();
        String toolTip = inStream.readUTF();
        HashMap<StyleType, String> styles = (HashMap<StyleType, String>) inStream.readObject();
        geometry.setX(inStream.readInt());
        geometry.setY(inStream.readInt());
        geometry.setWidth(inStream.readInt());
        geometry.setHeight(inStream.readInt());
        String style = inStream.readUTF();
        String templateId = inStream.readUTF();
        Boolean deletable = inStream.readBoolean();
        boolean isShowExpandIcon = inStream.readBoolean();
        boolean isServerSideCreated = inStream.readBoolean();
        CollapseState collapseState = CollapseState.valueOf(inStream.readUTF());
        Set<Port> portsList = (Set<Port>) inStream.readObject();
        Set<GraphElement> innerElements = (Set<GraphElement>) inStream.readObject();

        CellMetaData.VertexMetaData metaData = new CellMetaData.VertexMetaData(serverSideId, title, templateId);
        metaData.setToolTip(toolTip);
        metaData.setIsServerSideCreated(isServerSideCreated);

        Vertex vertex = new Vertex(metaData, geometry, style);
        vertex.setShowExpandIcon(isShowExpandIcon);

        // A non-null client id wins; otherwise the server-side id becomes the cell id.
        if (clientId != null) {
            vertex.setId(clientId);
        } else {
            vertex.setId(serverSideId);
        }

        // Ports are attached one at a time through addPort before the inner elements and collapse
        // state are set.
        for (Port port : portsList) {
            vertex.addPort(port);
        }
        vertex.setInnerElements(innerElements);
        vertex.setCollapseState(collapseState);
        for (StyleType styleType : styles.keySet()) {
            vertex.setStyle(styleType, styles.get(styleType));
        }
        // Deletable is written after the style-type loop, so "1" or "0" from the flag is the last
        // value set for that key.
        vertex.setStyleValue(mxConstants.STYLE_DELETABLE, deletable ? "1" : "0");

        return vertex;
    }



}
