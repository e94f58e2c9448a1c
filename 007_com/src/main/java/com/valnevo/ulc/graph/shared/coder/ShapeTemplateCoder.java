/*
 * Stream coder for ShapeTemplate: writes the type name, name, display name, the port template set
 * as a nested object and the tooltip. readObject reads them in that order and passes all five to
 * the full constructor. Only the tooltip goes through CoderHelper, so a missing tooltip
 * round-trips as null.
 */
package com.valnevo.ulc.graph.shared.coder;

import com.valnevo.ulc.graph.shared.PortTemplate;
import com.valnevo.ulc.graph.shared.ShapeTemplate;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class ShapeTemplateCoder implements IStreamCoder<ShapeTemplate> {
    @NotNull
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.shared.ShapeTemplate";
    }

    public void writeObject(@NotNull IObjectOutputStream inOut, @NotNull ShapeTemplate inData) throws IOException {
        inOut.writeUTF(inData.getType().toString());
        inOut.writeUTF(inData.getName());
        inOut.writeUTF(inData.getDisplayName());
        // The live set is written; on reading, the constructor copies the decoded set into a new
        // HashSet.
        inOut.writeObject(inData.getPortTemplates());
        inOut.writeUTF(CoderHelper.encodeString(inData.getToolTip()));
    }

    @NotNull
    public ShapeTemplate readObject(@NotNull IObjectInputStream inStream) throws IOException {
        final String typeString = inStream.readUTF();
        // An unknown type name makes valueOf throw IllegalArgumentException.
        final ShapeTemplate.ShapeType type = ShapeTemplate.ShapeType.valueOf(typeString);
        final String name = inStream.readUTF();
        final String displayname = inStream.readUTF();
        final Object portTemplates = inStream.readObject();
        @SuppressWarnings({"unchecked"}) Set<PortTemplate> portTemplates1 = (Set<PortTemplate>) portTemplates;
        final String toolTip = CoderHelper.decodeString(inStream.readUTF());
        return new ShapeTemplate(type, name, displayname, portTemplates1, toolTip);
    }
}
