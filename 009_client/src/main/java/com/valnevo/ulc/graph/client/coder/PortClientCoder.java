/*
 * Converts graph ports to and from the ULC stream used with the server peer. writeObject sends the
 * ids, title, tooltip, port type name, the constraint collection, port class, and the deletable
 * and hidden-label flags. readObject reads ids, title, tooltip, a StyleType map, type name,
 * constraints, class and both flags. It then rebuilds the metadata and the port, applies the
 * styles and stores the flags as style values. The constraints must arrive as exactly an
 * ArrayList, otherwise a RuntimeException stops decoding.
 */
package com.valnevo.ulc.graph.client.coder;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.StyleType;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PortClientCoder extends AbstractClientCoder<Port> {

	@Override
	public String getPeerClassName() {
		return "com.valnevo.ulc.graph.model.Port";
	}

	@Override
	public void writeObject(IObjectOutputStream inStream, Port inPort) throws IOException {
		inStream.writeUTF(CoderHelper.encodeString(inPort.getServerSideId()));
		inStream.writeUTF(CoderHelper.encodeString(inPort.getId()));
		inStream.writeUTF(CoderHelper.encodeString(inPort.getTitle()));
		inStream.writeUTF(CoderHelper.encodeString(inPort.getMetaData().getToolTip()));
		// readObject turns this string back with PortType.valueOf, which accepts only an exact
		// constant name.
		inStream.writeUTF(CoderHelper.encodeString(inPort.getType().toString()));
		// The constraints are written as one object, and readObject checks its runtime class
		// before using it.
		inStream.writeObject(inPort.getMetaData().getConstraints());
		inStream.writeUTF(CoderHelper.encodeString(inPort.getMetaData().getPortClass()));
		inStream.writeBoolean(inPort.isDeletable());
		inStream.writeBoolean(inPort.isHideLabel());
	}

	@SuppressWarnings("unchecked")
	@Override
	public Port readObject(IObjectInputStream inStream) throws IOException {
		// Strings are decoded in stream order, so each readUTF here must line up with the field
		// the peer wrote at the same position.
		final String id = CoderHelper.decodeString(inStream.readUTF());
		CoderHelper.decodeString(inStream.readUTF());
		final String title = CoderHelper.decodeString(inStream.readUTF());
		final String toolTip = CoderHelper.decodeString(inStream.readUTF());
		final Map<StyleType, String> styles = (HashMap<StyleType, String>) inStream.readObject();
		final String strPortType = CoderHelper.decodeString(inStream.readUTF());
		final Object constraintsObject = inStream.readObject();
		final String strPortClass = CoderHelper.decodeString(inStream.readUTF());
		final Boolean deletable = inStream.readBoolean();
		final Boolean hiddenLabel = inStream.readBoolean();

		// The class is compared exactly, so a LinkedList or an ArrayList subclass is rejected as
		// well.
		if (constraintsObject.getClass().equals(ArrayList.class)) {
			@SuppressWarnings("unchecked")
			final
			ArrayList<PortConstraint> constraints = (ArrayList<PortConstraint>) constraintsObject;
			// An unknown or null type name makes valueOf throw before any port is built.
			final PortType portType = PortType.valueOf(strPortType);
			final CellMetaData.PortMetaData metaData = new CellMetaData.PortMetaData(title, portType, id);
			metaData.setConstraints(constraints);
			metaData.setPortClass(strPortClass);
			metaData.setToolTip(toolTip);
			// The constructor gets the real title, and a hidden label then replaces it:
			// hiddenLabel true leaves the title as "".
			metaData.setTitle(hiddenLabel ? "" : title);

			final Port port = new Port(metaData);
			port.setId(id);
			for (final StyleType styleType : styles.keySet()) {
				port.setStyle(styleType, styles.get(styleType));
			}
			// The flags are stored after the style map is applied, as "deletable" and "noLabel"
			// style values.
			port.setStyleValue("deletable", convertBoolean(deletable));
			port.setStyleValue("noLabel", convertBoolean(hiddenLabel));
			return port;
		}
		else {
			throw new RuntimeException("Unexpected class: " + constraintsObject.getClass());
		}
	}

	/**
	 * Maps true to "1" and false to "0"; the values come from readBoolean, so they are never null
	 * here.
	 */
	private String convertBoolean(Boolean inBoolean) {
		return inBoolean ? "1" : "0";
	}
}
