/*
 * Serializes a ShapeTemplate to a ULC object stream and rebuilds it on read. writeObject sends the
 * type, name and display name as UTF strings, then the port templates as one object. readObject
 * must consume them in exactly that order, because the stream carries no field labels.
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
    @Override
    public String getPeerClassName() {
        return ShapeTemplate.class.getName();
    }

    @Override
    public void writeObject(@NotNull IObjectOutputStream inOut, @NotNull ShapeTemplate inData) throws IOException {
        // The enum is sent as text so that valueOf can map it back to its constant.
        inOut.writeUTF(inData.getType().toString());
        inOut.writeUTF(inData.getName());
        inOut.writeUTF(inData.getDisplayName());
        inOut.writeObject(inData.getPortTemplates());
    }

    @NotNull
    @Override
    public ShapeTemplate readObject(@NotNull IObjectInputStream inStream) throws IOException {
        final String typeString = inStream.readUTF();
        // valueOf throws IllegalArgumentException if the text names no ShapeType constant.
        final ShapeTemplate.ShapeType type = ShapeTemplate.ShapeType.valueOf(typeString);
        final String name = inStream.readUTF();
        final String displayname = inStream.readUTF();
        // The unchecked cast requires that the written port templates object was a Set; any other
        // type fails here with ClassCastException.
        final Set<PortTemplate> portTemplates = (Set<PortTemplate>) inStream.readObject();
        return new ShapeTemplate(type, name, displayname, portTemplates);
    }
}
