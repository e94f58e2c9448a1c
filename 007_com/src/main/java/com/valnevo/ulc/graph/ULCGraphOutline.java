/*
 * Server-side proxy for an outline view tied to one ULCGraphComponent; when uploaded, it hands
 * that component to its client counterpart, which is named by the type string below.
 */
package com.valnevo.ulc.graph;

import com.ulcjava.base.application.ULCComponent;

import org.jetbrains.annotations.NotNull;

public class ULCGraphOutline extends ULCComponent {
    @NotNull
    private static final String PROPERTY_PREFIX = "GraphOutline";

    @NotNull
    private static final String TYPE_STRING = "com.valnevo.ulc.graph.client.UIGraphOutline";

    private final ULCGraphComponent fGraph;

    public ULCGraphOutline(ULCGraphComponent inGraph) {
        fGraph = inGraph;
    }

    protected void uploadStateUI() {
        super.uploadStateUI();
        // The wrapped graph component is the only constructor argument sent to the client, so the
        // outline has no state of its own.
        createStateUI(new Object[]{fGraph});
    }

    protected String getPropertyPrefix() {
        return PROPERTY_PREFIX;
    }

    protected String typeString() {
        return TYPE_STRING;
    }
}
