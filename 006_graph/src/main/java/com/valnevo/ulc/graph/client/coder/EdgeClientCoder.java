/*
 * Turns graph edges into stream data and back on the client. writeObject sends the ids, title and
 * tooltip, the geometry with its control points, the source and target port ids taken from the
 * style string, the whole style and the deletable flag, with the strings passed through
 * CoderHelper. readObject expects the ids, title and tooltip, a map of style types, the port ids,
 * the point list and the deletable flag. It rebuilds an Edge from edge metadata, a fresh geometry
 * holding only the points, and its styles.
 */
package com.valnevo.ulc.graph.client.coder;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Edge;
import com.valnevo.ulc.graph.shared.StyleType;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.util.mxConstants;
import com.mxgraph.util.mxPoint;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EdgeClientCoder extends AbstractClientCoder<Edge> {
    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.model.Edge";
    }

    @Override
    public void writeObject(IObjectOutputStream inStream, Edge inEdge) throws IOException {
        inStream.writeUTF(CoderHelper.encodeString(inEdge.getServerSideId()));
        inStream.writeUTF(CoderHelper.encodeString(inEdge.getId()));
        inStream.writeUTF(CoderHelper.encodeString(inEdge.getTitle()));
        inStream.writeUTF(CoderHelper.encodeString(inEdge.getMetaData().getToolTip()));

        // Coordinates are cast to int, so fractions are cut toward zero: an x of 12.9 is sent as
        // 12 and -3.7 as -3. A missing geometry is sent as four zeros.
        mxGeometry geometry = inEdge.getGeometry();
        if (geometry != null) {
            inStream.writeInt((int) geometry.getX());
            inStream.writeInt((int) geometry.getY());
            inStream.writeInt((int) geometry.getWidth());
            inStream.writeInt((int) geometry.getHeight());
            inStream.writeObject(geometry.getPoints());
        } else {
            inStream.writeInt(0);
            inStream.writeInt(0);
            inStream.writeInt(0);
            inStream.writeInt(0);
            // An empty point list is always sent in place of missing points
            inStream.writeObject(new ArrayList());
        }

        // Port ids live only inside the style string. For "rounded=1;sourcePort=p1;targetPort=p2",
        // the pairs whose keys equal the mxConstants source and target port keys give p1 and p2.
        // Parts without '=' are skipped, a later pair with the same key replaces an earlier one,
        // and an id with no matching pair stays null before encoding.
        String sourceId = null, targetId = null;
        String style = inEdge.getStyle();
        if (style != null) {
            String[] styleElements = style.split(";");
            for (String styleElement : styleElements) {
                if (styleElement.contains("=")) {
                    String[] element = styleElement.split("=");
                    String styleKey = element[0];
                    String styleValue = element[1];
                    if (styleKey.equals(mxConstants.STYLE_SOURCE_PORT)) {
                        sourceId = styleValue;
                    } else if (styleKey.equals(mxConstants.STYLE_TARGET_PORT)) {
                        targetId = styleValue;
                    }
                }
            }
        }

        inStream.writeUTF(CoderHelper.encodeString(sourceId));
        inStream.writeUTF(CoderHelper.encodeString(targetId));
        inStream.writeUTF(CoderHelper.encodeString(inEdge.getStyle()));
        inStream.writeBoolean(inEdge.isDeletable());
    }

    @Override
    public Edge readObject(IObjectInputStream inStream) throws IOException {

        String serverSideId = CoderHelper.decodeString(inStream.readUTF());
        String clientId = CoderHelper.decodeString(inStream.readUTF());
        String title = inStream.readUTF();
        String toolTip = inStream.readUTF();
        HashMap<StyleType, String> styles = (HashMap<StyleType, String>) inStream.readObject();
        String sourceId = CoderHelper.decodeString(inStream.readUTF());
        String targetId = CoderHelper.decodeString(inStream.readUTF());
        List<mxPoint> points = (List<mxPoint>) inStream.readObject();
        boolean deletable = inStream.readBoolean();

        CellMetaData.EdgeMetaData metaData = new CellMetaData.EdgeMetaData(serverSideId, title, sourceId, targetId);
        metaData.setToolTip(toolTip);
        Edge edge = new Edge(metaData);

        // Only the control points are carried over; x, y, width and height stay as the no-argument
        // mxGeometry constructor sets them.
        mxGeometry geometry = new mxGeometry();
        geometry.setPoints(points);
        edge.setGeometry(geometry);

        edge.setStyleValue(mxConstants.STYLE_DELETABLE, deletable ? "1" : "0");
        // A null or empty client id falls back to the server-side id.
        if (clientId == null || clientId.length() == 0) {
            edge.setId(serverSideId);
        } else {
            edge.setId(clientId);
        }
        for (StyleType styleType : styles.keySet()) {
            edge.setStyle(styleType, styles.get(styleType));
        }

        return edge;
    }
}
