/*
 * Client-side ULC component whose Swing widget is a JGraphX mxGraphOutline bound to the widget of
 * the UIGraphComponent passed as the first creation argument. getBasicComponent narrows the
 * inherited widget back to that outline type.
 */
package com.valnevo.ulc.graph.client;

import com.mxgraph.swing.mxGraphOutline;
import com.ulcjava.base.client.UIComponent;

import org.jetbrains.annotations.NotNull;

public class UIGraphOutline extends UIComponent {

    @Override
    protected @NotNull Object createBasicObject(final Object[] inArguments) {
        // A first argument of any other type passes this check and then fails with a
        // ClassCastException on the next line.
        if (inArguments[0] == null) { throw new IllegalArgumentException("Parameter inArguments[0] cannot be null."); }
        final UIGraphComponent graph = (UIGraphComponent)inArguments[0];
        final mxGraphOutline graphOutline = new mxGraphOutline(graph.getBasicComponent());
        return graphOutline;
    }

    @Override
    public @NotNull mxGraphOutline getBasicComponent() {
        final mxGraphOutline basicComponent = (mxGraphOutline)super.getBasicComponent();
        assert basicComponent != null : "basic component must not be null";
        return basicComponent;
    }

}
