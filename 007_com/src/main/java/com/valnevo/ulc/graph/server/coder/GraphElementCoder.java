/*
 * Holds the element fields that the vertex, port and edge coders share. Each subclass's
 * writeObject calls this writer first, so id, client id, title, tooltip and styles lead every
 * record. The reader fills these strings into an element the caller has already created.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.common.StringUtilities;
import com.valnevo.ulc.graph.model.GraphElement;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;

import java.io.IOException;

public abstract class GraphElementCoder {

    protected void writeObject( IObjectOutputStream inOutputStream, GraphElement inData ) throws IOException {

        String id = inData.getId();
        String clientId = inData.getClientId();
        String title = inData.getTitle();
        String toolTip = inData.getTooltip();

        inOutputStream.writeUTF( CoderHelper.encodeString( id ) );

        // When StringUtilities reports the client id as empty, the id is sent in its place. For
        // example, id "v1" with client id "" sends "v1" in both slots.
        String strClientId = !StringUtilities.isEmpty( clientId ) ? clientId : id;
        inOutputStream.writeUTF( CoderHelper.encodeString( strClientId ) );
        inOutputStream.writeUTF( CoderHelper.encodeString( title ) );
        inOutputStream.writeUTF( CoderHelper.encodeString( toolTip ) );

        inOutputStream.writeObject( inData.getStyles() );

    }

    /**
     * Reads only the four strings, in the order the writer sends them. It returns the same element
     * it was given.
     */
    protected GraphElement readObject( IObjectInputStream inInputStream, GraphElement inGraphElement ) throws IOException {

        final String id = CoderHelper.decodeString( inInputStream.readUTF() );
        final String clientId = CoderHelper.decodeString( inInputStream.readUTF() );
        final String title = CoderHelper.decodeString( inInputStream.readUTF() );
        final String toolTip = CoderHelper.decodeString( inInputStream.readUTF() );

        inGraphElement.setId( id );
        inGraphElement.setClientId( clientId );
        inGraphElement.setTitle( title );
        inGraphElement.setTooltip( toolTip );

        return inGraphElement;
    }


}
