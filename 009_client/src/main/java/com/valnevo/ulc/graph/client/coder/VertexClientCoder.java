/*
 * Converts graph vertices to and from the ULC stream used with the server peer. writeObject sends
 * the ids, title, tooltip, truncated geometry ints, style, template id, three flags, the collapse
 * state name and the port collection. readObject reads ids, title, tooltip, a StyleType map,
 * geometry, style, template, flags, collapse state, a port set and an inner element set. It then
 * builds the metadata and the vertex, sets the id, and adds ports and inner elements. Finally it
 * applies collapse state, styles and the deletable value, in that order. The sequence on each side
 * is the wire format shared with the peer.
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
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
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
		// The title is passed to writeUTF directly, without encodeString.
		inStream.writeUTF(inVertex.getTitle());
		inStream.writeUTF(CoderHelper.encodeString(inVertex.getMetaData().getToolTip()));

		mxGeometry geometry = inVertex.getGeometry();
		if (geometry != null) {
			// Coordinates and size are truncated to int, so a width of 80.9 is sent as 80.
			inStream.writeInt((int) geometry.getX());
			inStream.writeInt((int) geometry.getY());
			inStream.writeInt((int) geometry.getWidth());
			inStream.writeInt((int) geometry.getHeight());
		}
		else {
			// Zeros stand in for a missing geometry, which keeps the following fields at their
			// usual positions.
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
		// The enum name pairs with CollapseState.valueOf on the reading side.
		inStream.writeUTF(inVertex.getCollapseState().name());
		inStream.writeObject(inVertex.getPorts());
	}

	@SuppressWarnings("unchecked")
	@Override
	public Vertex  readObject(IObjectInputStream inStream) throws IOException {
		// The geometry is created up front so that each int can be stored as soon as it is read.
		final mxGeometry  geometry = new mxGeometry();

		// These strings are read raw, with no decodeString step.
		final String serverSideId = inStream.readUTF();
		final String clientId = inStream.readUTF();
		final String title = inStream.readUTF();
		final String toolTip = inStream.readUTF();
		final Map<StyleType, String> styles = (HashMap<StyleType, String>) inStream
				.readObject();
		geometry.setX(inStream.readInt());
		geometry.setY(inStream.readInt());
		geometry.setWidth(inStream.readInt());
		geometry.setHeight(inStream.readInt());
		final String style = inStream.readUTF();
		final String templateId = inStream.readUTF();
		final Boolean deletable = inStream.readBoolean();
		final boolean isShowExpandIcon = inStream.readBoolean();
		final boolean isServerSideCreated = inStream.readBoolean();
		// An unknown state name makes valueOf throw IllegalArgumentException.
		final CollapseState collapseState = CollapseState.valueOf(inStream
				.readUTF());
		// The casts are unchecked, so wrong element types surface only when the loops below touch
		// them.
		final Set<Port> portsList = (Set<Port>) inStream.readObject();
		final Set<GraphElement> innerElements = (Set<GraphElement>) inStream
				.readObject();

		final CellMetaData.VertexMetaData metaData = new CellMetaData.VertexMetaData(serverSideId, title, templateId);
		metaData.setToolTip(toolTip);
		metaData.setIsServerSideCreated(isServerSideCreated);
		final Vertex vertex = new Vertex(metaData , geometry, style);
		vertex.setShowExpandIcon(isShowExpandIcon);
		// Only a null client id falls back to the server id; an empty one is kept as it is.
		if(clientId != null) {
			vertex.setId(clientId);
		}
		else {
			vertex.setId(serverSideId);
		}
		// Ports are attached one at a time through addPort rather than as a set.
		for (final Port port : portsList) {
			vertex.addPort(port);
		}
		vertex.setInnerElements(innerElements);
		vertex.setCollapseState(collapseState);
		// Styles are applied after the collapse state, and the deletable value is written last.
		for (final StyleType styleType : styles.keySet()) {
			vertex.setStyle(styleType, styles.get(styleType));
		}

		vertex.setStyleValue("deletable", deletable ? "1" : "0");
		return vertex;

	}
}
