/*
 * Encodes a port as the shared element fields followed by its type, constraints, port class,
 * deletable and hidden-label flags, and colour map. Decoding reads every field inline instead of
 * using the shared reader, because a Port is created through a constructor that needs the id,
 * type, class and title. The remaining values are then applied with setters.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.shared.PortColor;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;
import java.util.Map;

public class PortCoder extends GraphElementCoder implements IStreamCoder<Port> {

    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.client.model.cell.Port";
    }

    @Override
    public void writeObject( IObjectOutputStream inOutputStream, Port inData ) throws IOException {
        super.writeObject( inOutputStream, inData );
        // The type travels as its toString text and is turned back into a constant with
        // PortType.valueOf, so toString must yield the constant's name.
        inOutputStream.writeUTF( CoderHelper.encodeString( inData.getType().toString() ) );
        inOutputStream.writeObject( inData.getConstraints() );
        inOutputStream.writeUTF( CoderHelper.encodeString( inData.getPortClass() ) );
        inOutputStream.writeBoolean( inData.isDeletable() );
        inOutputStream.writeBoolean( inData.isHideLabel() );
        inOutputStream.writeObject( inData.getColorMap() );
    }

    @Override
    public Port readObject( IObjectInputStream inStream ) throws IOException {
        // Every field must be read in order, including ones that are discarded such as the client
        // id, so that later reads stay aligned.
        final String id = CoderHelper.decodeString( inStream.readUTF() );
        // client id, not used
        CoderHelper.decodeString( inStream.readUTF() );

        final String title = CoderHelper.decodeString( inStream.readUTF() );
        final String toolTip = CoderHelper.decodeString( inStream.readUTF() );

        final String strPortType = CoderHelper.decodeString( inStream.readUTF() );
        // valueOf throws IllegalArgumentException for any name that matches no PortType constant.
        final PortType portType = PortType.valueOf( strPortType );
        final Object constraints = inStream.readObject();
        final String portClass = CoderHelper.decodeString( inStream.readUTF() );
        final boolean deletable = inStream.readBoolean();
        final boolean hiddenLabel = inStream.readBoolean();
        // The map is passed to setColorMap without checks, so a null from the stream is passed on
        // as null.
        final Map<PortColor, String> colorMap = ( Map<PortColor, String> ) inStream.readObject();

        Port result = new Port( id, portType, portClass, title );

        result.setTooltip( toolTip );

        // A null constraints object adds nothing. Any other object must be Iterable, or the cast
        // fails with ClassCastException, and its elements are added one by one in iteration order.
        final Iterable<PortConstraint> constraintsList = ( Iterable<PortConstraint> ) constraints;
        if ( constraintsList != null ) {
            for ( PortConstraint portConstraint : constraintsList ) {
                result.addConstraint( portConstraint );
            }
        }

        result.setDeletable( deletable );
        result.setHideLabel( hiddenLabel );
        result.setColorMap( colorMap );

        return result;
    }
}
