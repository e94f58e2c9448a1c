/*
 * Stream coder for PortTemplate: writes the title, the type name, the constraint list as a nested
 * object, then the port class. readObject reads them in the same order and builds a new template
 * from them.
 */
package com.valnevo.ulc.graph.shared.coder;

import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortTemplate;
import com.valnevo.ulc.graph.shared.PortType;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PortTemplateCoder implements IStreamCoder<PortTemplate> {
    @NotNull
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.shared.PortTemplate";
    }

    public void writeObject(@NotNull IObjectOutputStream inOut, @NotNull PortTemplate inData) throws IOException {
        inOut.writeUTF(inData.getTitle());
        inOut.writeUTF(inData.getType().toString());
        // getConstraints hands over a copy, and the constructor on the read side copies again, so
        // the decoded template owns its own list.
        inOut.writeObject(inData.getConstraints());
        inOut.writeUTF(inData.getPortClass());
    }

    @NotNull
    public PortTemplate readObject(@NotNull IObjectInputStream inStream) throws IOException {
        final String title = inStream.readUTF();

        final String typeString = inStream.readUTF();
        // valueOf throws IllegalArgumentException if the written type name is no longer a PortType
        // constant.
        final PortType type = PortType.valueOf(typeString);

        final Object constraints = inStream.readObject();
        @SuppressWarnings({"unchecked"}) List<PortConstraint> portConstraints = (List<PortConstraint>) constraints;

        final String portClass = inStream.readUTF();
        return new PortTemplate(type, portClass, title, portConstraints);
    }
}
