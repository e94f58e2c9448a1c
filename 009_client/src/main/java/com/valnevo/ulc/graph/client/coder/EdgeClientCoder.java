/*
 * Converts graph edges to and from the ULC stream used with the server peer. writeObject sends the
 * ids, title and tooltip, then the geometry as four truncated ints plus its control points. It
 * then sends source and target port ids taken from the style string, the raw style and the
 * deletable flag. readObject reads a fixed field sequence, builds edge metadata and a geometry
 * that carries only control points, and chooses the edge id. The field order on each side is the
 * wire format, so any added field must be placed identically in the matching peer code.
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
import java.util.Map;

public class EdgeClientCoder extends AbstractClientCoder<Edge> {

	@Override
	public String getPeerClassName() {
		// Names the server-side class whose instances this coder exchanges.
		return "com.valnevo.ulc.graph.model.Edge";
	}

	@Override
	public void writeObject(IObjectOutputStream inStream, Edge inEdge) throws IOException {
		// Strings go through CoderHelper.encodeString before writeUTF so that the reader can
		// restore them with decodeString, nulls included.
		inStream.writeUTF(CoderHelper.encodeString(inEdge.getServerSideId()));
		inStream.writeUTF(CoderHelper.encodeString(inEdge.getId()));
		inStream.writeUTF(CoderHelper.encodeString(inEdge.getTitle()));
		inStream.writeUTF(CoderHelper.encodeString(inEdge.getMetaData().getToolTip()));

		mxGeometry geometry = inEdge.getGeometry();
		if (geometry != null) {
			// The casts truncate toward zero, so x 12.7 is sent as 12 and -3.9 as -3.
			inStream.writeInt((int) geometry.getX());
			inStream.writeInt((int) geometry.getY());
			inStream.writeInt((int) geometry.getWidth());
			inStream.writeInt((int) geometry.getHeight());
			inStream.writeObject(geometry.getPoints());
		}
		else {
			// With no geometry, four zeros and an empty point list keep the field count unchanged,
			// so the reader stays aligned.
			inStream.writeInt(0);
			inStream.writeInt(0);
			inStream.writeInt(0);
			inStream.writeInt(0);
			inStream.writeObject(new ArrayList<>());
		}

		String sourceId = null;
		String targetId = null;

		// The style is split on semicolons and only key=value entries are inspected. For
		// STYLE_SOURCE_PORT=p1;STYLE_TARGET_PORT=p2 the ids become p1 and p2, and a later
		// duplicate key overwrites an earlier one.
		String style = inEdge.getStyle();
		if (style != null) {
			String[] styleElements = style.split(";");
			for (String styleElement : styleElements) {

				// Ignore special styles that are no key value pair
				if (styleElement.contains("=")) {
					// Split up the number of elements into an array. Will mostly return an array of size 2.
					String[] element = styleElement.split("=");

					String styleKey = element[0];
					String styleValue = element[1];
					if (styleKey.equals(mxConstants.STYLE_SOURCE_PORT)) {
						sourceId = styleValue;
					}
					else if (styleKey.equals(mxConstants.STYLE_TARGET_PORT)) {
						targetId = styleValue;
					}
				}
			}
		}

		// Port ids stay null when the style is absent or has no port entries, and they are encoded
		// as such.
		inStream.writeUTF(CoderHelper.encodeString(sourceId));
		inStream.writeUTF(CoderHelper.encodeString(targetId));
		inStream.writeUTF(CoderHelper.encodeString(inEdge.getStyle()));
		inStream.writeBoolean(inEdge.isDeletable());
	}

	@Override
	public Edge readObject(IObjectInputStream inStream) throws IOException {
		// Fields arrive in this order: two ids, title, tooltip, a StyleType map, the two port ids,
		// the control points and the deletable flag.
		final String serverSideId = CoderHelper.decodeString(inStream.readUTF());
		final String clientId = CoderHelper.decodeString(inStream.readUTF());
		final String title = inStream.readUTF();
		final String toolTip = inStream.readUTF();
		final Map<StyleType, String> styles = (HashMap<StyleType, String>) inStream
				.readObject();
		final String sourceId = CoderHelper.decodeString(inStream.readUTF());
		final String targetId = CoderHelper.decodeString(inStream.readUTF());
		final List<mxPoint> points = (List<mxPoint>) inStream.readObject();
		final boolean deletable = inStream.readBoolean();

		// The port ids travel inside the metadata, while the new geometry gets only the points, so
		// its position and size keep their defaults.
		final CellMetaData.EdgeMetaData metaData = new CellMetaData.EdgeMetaData(serverSideId, title, sourceId, targetId);
		metaData.setToolTip(toolTip);
		final Edge edge = new Edge(metaData);

		final mxGeometry geometry = new mxGeometry();
		geometry.setPoints(points);
		edge.setGeometry(geometry);

		edge.setStyleValue("deletable", deletable ? "1" : "0");
		// A null or empty client id falls back to the server id, so clientId "" with serverSideId
		// e7 gives the id e7.
		if(clientId == null || clientId.length() == 0) {
			edge.setId(serverSideId);
		}
		else {
			edge.setId(clientId);
		}
		// Received style entries are applied one by one in HashMap order, after the id and the
		// deletable value are set.
		for(StyleType styleType: styles.keySet()) {
			edge.setStyle(styleType, styles.get(styleType));
		}
		return edge;
	}

}
