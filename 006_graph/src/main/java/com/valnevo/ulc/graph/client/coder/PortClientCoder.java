/*
 * Turns ports into stream data and back on the client. writeObject sends the ids, title and
 * tooltip, the port type name, the constraint list, the port class, the deletable and hidden-label
 * flags and the color map. readObject expects the same sequence with a map of style types after
 * the tooltip. It then builds port metadata and a Port whose cell id is the server id, and applies
 * the styles, flags and colors.
 */
package com.valnevo.ulc.graph.client.coder;

import com.valnevo.ulc.graph.client.model.cell.CellMetaData;
import com.valnevo.ulc.graph.client.model.cell.Port;
import com.valnevo.ulc.graph.shared.PortColor;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.StyleType;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.mxgraph.util.mxConstants;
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
        inStream.writeUTF(CoderHelper.encodeString(inPort.getType().toString()));
        inStream.writeObject(inPort.getMetaData().getConstraints());

        inStream.writeUTF(CoderHelper.encodeString(inPort.getMetaData().getPortClass()));

        inStream.writeBoolean(inPort.isDeletable());

        inStream.writeBoolean(inPort.isHideLabel());

        inStream.writeObject(inPort.getColorMap());
    }

    /**
     * Each read must follow the stream order exactly, since values carry no names; a reordered
     * read would take one field's bytes for another.
     */
    @Override
    public Port readObject(IObjectInputStream inStream) throws IOException {
        String id = CoderHelper.decodeString(inStream.readUTF()); // Server side ID
        CoderHelper.decodeString(inStream.readUTF()); // Client side ID, not used
        String title = CoderHelper.decodeString(inStream.readUTF());
        String toolTip = CoderHelper.decodeString(inStream.readUTF());
        HashMap<StyleType, String> styles = (HashMap<StyleType, String>) inStream.readObject();
        String strPortType = CoderHelper.decodeString(inStream.readUTF());
        Object constraintsObject = inStream.readObject();
        String strPortClass = CoderHelper.decodeString(inStream.readUTF());
        Boolean deletable = inStream.readBoolean();
        Boolean hiddenLabel = inStream.readBoolean();
        Map<PortColor, String> colorMap = (Map<PortColor, String>) inStream.readObject();

        // The constraints must be exactly an ArrayList; a subclass or any other type ends in a
        // RuntimeException naming the class.
        if (constraintsObject.getClass().equals(ArrayList.class)) {
            ArrayList<PortConstraint> constraints = (ArrayList) constraintsObject;

            // valueOf needs an exact PortType constant name; an unknown name throws
            // IllegalArgumentException.
            PortType portType = PortType.valueOf(strPortType);
            CellMetaData.PortMetaData metaData = new CellMetaData.PortMetaData(title, portType, id);
            metaData.setConstraints(constraints);
            metaData.setPortClass(strPortClass);
            metaData.setToolTip(toolTip);
            metaData.setTitle(title);
            Port port = new Port(metaData);
            port.setId(id);
            for (StyleType styleType : styles.keySet()) {
                port.setStyle(styleType, styles.get(styleType));
            }
            // The two booleans are written onto the style after the style-type loop, so they are
            // the last values set for the deletable and no-label keys.
            port.setStyleValue(mxConstants.STYLE_DELETABLE, convertBoolean(deletable));
            port.setStyleValue(mxConstants.STYLE_NOLABEL, convertBoolean(hiddenLabel));
            port.setColorMap(colorMap);

            return port;
        } else {
            throw new RuntimeException("Unexpected class: " + constraintsObject.getClass());
        }
    }

    /**
     * Maps a flag to the "1" or "0" text the style uses, e.g. true gives "1".
     */
    private String convertBoolean(Boolean inBoolean) {
        return inBoolean ? "1" : "0";
    }

}
