/*
 * Encodes graph edges for the stream between server and client, and decodes the edges the client
 * sends back. Writing adds the source id, the target id, the control point list and the deletable
 * flag after the shared element fields. Reading fills a new Edge through the shared reader, then
 * consumes geometry, control points, ids, a style key and the flag, in that order.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.ulc.graph.model.Edge;
import com.valnevo.ulc.graph.model.Point;
import com.valnevo.ulc.graph.shared.coder.CoderHelper;
import com.ulcjava.base.shared.IObjectInputStream;
import com.ulcjava.base.shared.IObjectOutputStream;
import com.ulcjava.base.shared.IStreamCoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EdgeCoder extends GraphElementCoder implements IStreamCoder<Edge> {

    @Override
    public String getPeerClassName() {
        return "com.valnevo.ulc.graph.client.model.cell.Edge";
    }

    @Override
    public void writeObject( IObjectOutputStream inOutputStream, Edge inEdge ) throws IOException {
        super.writeObject( inOutputStream, inEdge );

        // Each id passes through CoderHelper.encodeString before writeUTF, and the reader reverses
        // this with decodeString.
        inOutputStream.writeUTF( CoderHelper.encodeString( inEdge.getSourceId() ) );
        inOutputStream.writeUTF( CoderHelper.encodeString( inEdge.getTargetId() ) );

        // control points: send POINTS of model data
        inOutputStream.writeObject( inEdge.getControlPoints() );

        Boolean deletable = inEdge.isDeletable();
        inOutputStream.writeBoolean( deletable );

    }

    @Override
    public Edge readObject( IObjectInputStream inStream ) throws IOException {
        Edge edge = new Edge();
        // The shared reader consumes id, client id, title and tooltip. The four geometry ints
        // after them are discarded but must still be read so that the control point object is read
        // from its own position.
        readObject( inStream, edge );

        // geometry sent by the client; not used for edges
        inStream.readInt();
        inStream.readInt();
        inStream.readInt();
        inStream.readInt();

        Object p = inStream.readObject();
        List<Point> controlPoints;
        // Only an ArrayList is accepted as the point list. A null becomes an empty list, so
        // setControlPoints never receives null, and any other type stops decoding with a
        // RuntimeException.
        if ( p instanceof ArrayList ) {
            controlPoints = (List<Point>) p;
        }
        else if ( p == null ) {
            controlPoints = new ArrayList<Point>();
        }
        else {
            throw new RuntimeException( "object of unexpected type " + p.getClass() + " while transferring objects." );
        }

        // Edge specific data
        final String sourceId = CoderHelper.decodeString( inStream.readUTF() );
        final String targetId = CoderHelper.decodeString( inStream.readUTF() );
        // style key, not used
        CoderHelper.decodeString( inStream.readUTF() );
        final boolean deletable = inStream.readBoolean();

        edge.setDeletable( deletable );
        edge.setSourceId( sourceId );
        edge.setTargetId( targetId );
        edge.setControlPoints( controlPoints );

        return edge;
    }
}
