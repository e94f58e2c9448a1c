/*
 * Moves every direct child of the given parent to position (0, 0), keeping each child's size.
 * Grandchildren are not visited.
 */
package com.valnevo.ulc.graph.client.layout;

import com.mxgraph.layout.mxGraphLayout;
import com.mxgraph.model.mxCell;
import com.mxgraph.model.mxGeometry;
import com.mxgraph.model.mxICell;
import com.mxgraph.view.mxGraph;

import org.jetbrains.annotations.NotNull;

public class NullLayout extends mxGraphLayout {

    /**
     * Constructs a new null layout for the specified graph.
     *
     * @param inGraph the graph to lay out
     */
    public NullLayout(mxGraph inGraph) {
        super(inGraph);
    }

    /* (non-Javadoc)
     * @see com.mxgraph.layout.mxIGraphLayout#execute(java.lang.Object)
     */
    public void execute(Object inParent) {
        // The parent must be an mxCell, or this cast throws.
        mxCell parent = (mxCell)inParent;

        for (int i = 0; i < parent.getChildCount(); i++) {
            layout(parent.getChildAt(i));
        }
    }

    private void layout(@NotNull mxICell inTarget) {
        mxGeometry geometry = inTarget.getGeometry();
        geometry.setX(0);
        geometry.setY(0);
        // The edited geometry is written back through the model, so the model records the change
        // instead of a silent in-place edit.
        this.getGraph().getModel().setGeometry(inTarget, geometry);
    }
}
