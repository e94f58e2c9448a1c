/*
 * Turns a Port into a stream and back for a client-side peer. writeObject lets the superclass
 * coder write its fields first, then writes the type, constraints, port class, deletable flag and
 * hide-label flag. readObject reads an id, an ignored string, a title and a tooltip, then those
 * same five fields in the same order. It builds a new Port from them. Any change to the written
 * order must be matched in readObject, or later fields are read into the wrong variables.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;
import java.util.ArrayList;

public class PortCoder extends GraphElementCoder implements IStreamCoder<Port> {

    /**
     * Names the client-side class this coder pairs with, and must match that class's fully
     * qualified name.
     */
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.client.model.cell.Port";
    }

    public void writeObject(IObjectOutputStream inOutputStream, Port inData) throws IOException {
        super.writeObject(inOutputStream, inData);

        // PortType
        inOutputStream.writeUTF(CoderHelper.encodeString(inData.getType().toString()));

        // PortConstraints
        inOutputStream.writeObject(inData.getConstraints());

        // PortClass
        inOutputStream.writeUTF(CoderHelper.encodeString(inData.getPortClass()));
        // Deletable
        inOutputStream.writeBoolean(inData.isDeletable());
        // HideLabel
        inOutputStream.writeBoolean(inData.isHideLabel());
    }

    public Port readObject(IObjectInputStream inStream) throws IOException {

        String id = CoderHelper.decodeString(inStream.readUTF());

        // Client data, read but not used here
        CoderHelper.decodeString(inStream.readUTF());

        String title = CoderHelper.decodeString(inStream.readUTF());

        String toolTip = CoderHelper.decodeString(inStream.readUTF());

        String strPortType = CoderHelper.decodeString(inStream.readUTF());
        // valueOf throws IllegalArgumentException if the decoded text names no PortType constant.
        PortType portType = PortType.valueOf(strPortType);

        // Read as a plain Object and cast below; writeObject sends the ArrayList copy from
        // getConstraints.
        Object constraints = inStream.readObject();

        String portClass = CoderHelper.decodeString(inStream.readUTF());

        boolean deletable = inStream.readBoolean();

        boolean hiddenLabel = inStream.readBoolean();

        // Create the base object...
        Port result = new Port(id, portType, portClass, title);

        //Add the constraints
        Iterable<PortConstraint> constraintsList = (ArrayList<PortConstraint>)constraints;
        // A null constraint object is accepted and leaves the new port with an empty constraint
        // list.
        if(constraintsList!=null){
            for (PortConstraint portConstraint : constraintsList) {
                result.addConstraint(portConstraint);
            }
        }

        // Deletable and tooltip are set after construction because the Port constructor takes only
        // id, type, class and title.
        result.setDeletable(deletable);
        result.setHideLabel(hiddenLabel);
        result.setTooltip(toolTip);

        return result;
    }

}
