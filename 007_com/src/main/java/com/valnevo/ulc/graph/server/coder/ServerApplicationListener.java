/*
 * Registers the stream coders for the graph model and the shared graph types when the ULC server
 * application is initialized, so these objects can cross the stream. The listener method only
 * takes the registry from the event and delegates to a public static method, which other setup
 * code can also call with any registry.
 */
package com.valnevo.ulc.graph.server.coder;

import com.valnevo.ulc.graph.model.Edge;
import com.valnevo.ulc.graph.model.Point;
import com.valnevo.ulc.graph.model.Port;
import com.valnevo.ulc.graph.model.Vertex;
import com.valnevo.ulc.graph.shared.PortColor;
import com.valnevo.ulc.graph.shared.PortConstraint;
import com.valnevo.ulc.graph.shared.PortTemplate;
import com.valnevo.ulc.graph.shared.PortType;
import com.valnevo.ulc.graph.shared.ShapeTemplate;
import com.valnevo.ulc.graph.shared.StyleType;
import com.valnevo.ulc.graph.shared.coder.PortColorCoder;
import com.valnevo.ulc.graph.shared.coder.PortConstraintCoder;
import com.valnevo.ulc.graph.shared.coder.PortTemplateCoder;
import com.valnevo.ulc.graph.shared.coder.PortTypeCoder;
import com.valnevo.ulc.graph.shared.coder.ShapeTemplateCoder;
import com.valnevo.ulc.graph.shared.coder.StyleTypeCoder;
import com.ulcjava.base.server.IServerApplicationListener;
import com.ulcjava.base.server.ServerApplicationEvent;
import com.ulcjava.base.shared.CoderRegistry;

import org.jetbrains.annotations.NotNull;

public class ServerApplicationListener implements IServerApplicationListener {

    @Override
    public void applicationInitialized( @NotNull ServerApplicationEvent inEvent ) {
        final CoderRegistry coderRegistry = inEvent.getCoderRegistry();

        registerServerSideCoders( coderRegistry );

    }

    /**
     * Each call pairs a model class name with a coder class name. Taking both from class literals
     * keeps the pairs in step when a class is renamed. The first four coders are in this package
     * and name a client peer class; the remaining six come from the shared coder package.
     */
    public static void registerServerSideCoders( @NotNull final CoderRegistry inCoderRegistry ) {
        inCoderRegistry.registerCoder( Vertex.class.getName(), VertexCoder.class.getName() );
        inCoderRegistry.registerCoder( Port.class.getName(), PortCoder.class.getName() );
        inCoderRegistry.registerCoder( Edge.class.getName(), EdgeCoder.class.getName() );
        inCoderRegistry.registerCoder( Point.class.getName(), PointCoder.class.getName() );
        inCoderRegistry.registerCoder( ShapeTemplate.class.getName(), ShapeTemplateCoder.class.getName() );
        inCoderRegistry.registerCoder( StyleType.class.getName(), StyleTypeCoder.class.getName() );
        inCoderRegistry.registerCoder( PortTemplate.class.getName(), PortTemplateCoder.class.getName() );
        inCoderRegistry.registerCoder( PortType.class.getName(), PortTypeCoder.class.getName() );
        inCoderRegistry.registerCoder( PortConstraint.class.getName(), PortConstraintCoder.class.getName() );
        inCoderRegistry.registerCoder( PortColor.class.getName(), PortColorCoder.class.getName() );
    }
}
