package com.valnevo.ulc.graph.client.layout;

import com.valnevo.ulc.graph.client.model.cell.Vertex;
import com.mxgraph.view.mxGraph;

import java.awt.FontMetrics;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory for vertex customization strategies (such as strategies
 * for style "swimlane"). This factory can be extended (see registerStrategy)
 * and offers a singleton via getInstance().
 */
public class VertexCustomizationStrategyFactory {

    private final static VertexCustomizationStrategyFactory INSTANCE = new VertexCustomizationStrategyFactory();

    public static VertexCustomizationStrategyFactory getInstance() {
        return INSTANCE;
    }

    // map shape names to customization strategies
    private final Map<String, IVertexCustomizationStrategy> fStrategies = new HashMap<String, IVertexCustomizationStrategy>();

    /**
     * Create a VertexCustomizationStrategyFactory
     */
    private VertexCustomizationStrategyFactory() {
        // "swimlane" is registered when the singleton is created, so registering that name again
        // throws.
        fStrategies.put("swimlane", new SwimlaneCustomizationStrategy());
    }

    /**
     * Get the strategy for a shape with the given name.
     *
     * @param inShape the name of a shape, must not be null
     * @return the registered customizationStrategy, or a strategy that does not resize if none found
     */
    public IVertexCustomizationStrategy getStrategy(final String inShape) {

        // A shape with no registered strategy gets a fresh no-op instance on every call. It is not
        // cached, and it still rearranges ports through the inherited logic.
        IVertexCustomizationStrategy strategy = fStrategies.get(inShape);
        if (strategy == null) {
            strategy = new AbstractVertexCustomizationStrategy() {

                @Override
                protected void doResizeVertex(Vertex inVertex, mxGraph inGraph, FontMetrics inFontMetrics) {
                    // do nothing
                }
            };
        }

        return strategy;
    }

    /**
     * Register a strategy for the given shapeName
     * @param inShapeName must not be null and not already used
     * @param inStrategy must not be null
     */
    public void registerStrategy(final String inShapeName, final IVertexCustomizationStrategy inStrategy) {

        // The lock makes the duplicate check and the put one step. A name already present,
        // including "swimlane", is rejected rather than replaced.
        synchronized (fStrategies) {
            if (fStrategies.keySet().contains(inShapeName)) {
                throw new IllegalArgumentException("Shape with name " + inShapeName + " already registered.");
            }

            fStrategies.put(inShapeName, inStrategy);
        }
    }

}
