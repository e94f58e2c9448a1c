/*
 * Hooks into client start-up to fill the coder registry, so that graph cells, points and the
 * shared template and style types can be sent between client and server. When the client
 * application is initialized, the registry from the event is handed to the static registration
 * method, which maps each class name to the name of its coder.
 */
package com.valnevo.ulc.graph.client.coder;

import com.ulcjava.base.client.ClientApplicationEvent;
import com.ulcjava.base.client.IClientApplicationListener;
import com.ulcjava.base.shared.CoderRegistry;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("UnusedDeclaration")
public class ClientApplicationListener implements IClientApplicationListener {
    @Override
    public void applicationInitialized(@NotNull ClientApplicationEvent inEvent) {
        CoderRegistry coderRegistry = inEvent.getCoderRegistry();
        registerClientSideCoders(coderRegistry);
    }

    /**
     * Public and static so the same registrations can be applied to any registry, not only during
     * the start-up event. Classes and coders are named as strings, so a rename of any listed class
     * must be repeated here.
     */
    public static void registerClientSideCoders(@NotNull CoderRegistry inCoderRegistry) {
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.client.model.cell.Vertex", "com.valnevo.ulc.graph.client.coder.VertexClientCoder");
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.client.model.cell.Port", "com.valnevo.ulc.graph.client.coder.PortClientCoder");
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.client.model.cell.Edge", "com.valnevo.ulc.graph.client.coder.EdgeClientCoder");

        inCoderRegistry.registerCoder("com.mxgraph.util.mxPoint", "com.valnevo.ulc.graph.client.coder.mxPointClientCoder");

        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.shared.ShapeTemplate", "com.valnevo.ulc.graph.shared.coder.ShapeTemplateCoder");
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.shared.StyleType", "com.valnevo.ulc.graph.shared.coder.StyleTypeCoder");
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.shared.PortTemplate", "com.valnevo.ulc.graph.shared.coder.PortTemplateCoder");
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.shared.PortType", "com.valnevo.ulc.graph.shared.coder.PortTypeCoder");
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.shared.PortConstraint", "com.valnevo.ulc.graph.shared.coder.PortConstraintCoder");
        inCoderRegistry.registerCoder("com.valnevo.ulc.graph.shared.PortColor", "com.valnevo.ulc.graph.shared.coder.PortColorCoder");
    }
}
