/*
 * Encodes vertices for the client and decodes the vertices it sends back. Writing follows the
 * shared element fields with the bounds as four ints, the style, the template id, three flags, the
 * collapse state name, the ports and the inner elements. Reading fills a new Vertex's shared
 * fields through the base reader, reads the same sequence up to the ports, and applies the values
 * through setters.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.model.Vertex;
import com.valnevo.ulc.graph.shared.CollapseState;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.ulcjava.base.application.util.Rectangle;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;
import java.util.Set;

public class VertexCoder extends GraphElementCoder implements IStreamCoder<Vertex> {

    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.client.model.cell.Vertex";
    }

    @Override
    public void writeObject( IObjectOutputStream inStream, Vertex inData ) throws IOException {

        super.writeObject( inStream, inData );
        Boolean deletable = inData.isDeletable();
        Rectangle rectangle = inData.getRectangle();
        // Four ints are written in either case, so the fields after them keep fixed positions.
        // Null bounds are sent as 0, 0, 0, 0.
        if ( rectangle != null ) {
            inStream.writeInt( rectangle.getX() );
            inStream.writeInt( rectangle.getY() );
            inStream.writeInt( rectangle.getWidth() );
            inStream.writeInt( rectangle.getHeight() );
        }
        else {
            inStream.writeInt( 0 );
            inStream.writeInt( 0 );
            inStream.writeInt( 0 );
            inStream.writeInt( 0 );
        }

        inStream.writeUTF( CoderHelper.encodeString( inData.getStyle() ) );
        inStream.writeUTF( CoderHelper.encodeString( inData.getTemplateId() ) );
        inStream.writeBoolean( deletable );
        inStream.writeBoolean( inData.isShowExpandIcon() );
        inStream.writeBoolean( inData.isServerSideCreated() );
        // The collapse state is written as its plain enum name, without encodeString, and the
        // reader turns it back with CollapseState.valueOf.
        inStream.writeUTF( inData.getCollapseState().name() );

        inStream.writeObject( inData.getPorts() );
        inStream.writeObject( inData.getInnerElements() );

    }

    @Override
    public Vertex readObject( IObjectInputStream inStream ) throws IOException {
        final Vertex vertex = new Vertex();

        readObject( inStream, vertex );

        final int x = inStream.readInt();
        final int y = inStream.readInt();
        final int width = inStream.readInt();
        final int height = inStream.readInt();

        final String style = CoderHelper.decodeString( inStream.readUTF() );
        final String templateId = CoderHelper.decodeString( inStream.readUTF() );
        final Boolean deletable = inStream.readBoolean();
        final Boolean isShowExpandIcon = inStream.readBoolean();
        final Boolean isServerSideCreated = inStream.readBoolean();
        // valueOf throws IllegalArgumentException if the name is not a CollapseState constant.
        final CollapseState collapseState = CollapseState.valueOf( inStream.readUTF() );
        final Object portsObject = inStream.readObject();
        // The ports object is cast to a Set and iterated, so it must be a non-null Set of Port.
        // Each port is added with addPort after all other fields are set.
        final Set<Port> portsSet = ( Set<Port> ) portsObject;

        vertex.setDeletable( deletable );
        vertex.setShowExpandIcon( isShowExpandIcon );
        vertex.setIsServerSideCreated( isServerSideCreated );
        // A rectangle is always built from the four ints. Incoming zeros therefore give a 0 by 0
        // rectangle at the origin, not a null rectangle.
        vertex.setRectangle( new Rectangle( x, y, width, height ) );
        vertex.setStyle( style );
        vertex.setTemplateId( templateId );
        vertex.setCollapseState( collapseState );

        for ( Port port : portsSet ) {
            vertex.addPort( port );
        }

        return vertex;
    }
}
