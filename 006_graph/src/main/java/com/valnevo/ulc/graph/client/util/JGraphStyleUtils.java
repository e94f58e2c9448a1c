/*
 * Reads the shape name from a cell's resolved style: getShapeType scans the map from
 * mxGraph.getCellStyle for the mxConstants.STYLE_SHAPE key and returns its value as a String,
 * throwing IllegalStateException when the key is absent, including for an empty style.
 */
package com.valnevo.ulc.graph.client.util;

import com.mxgraph.model.mxICell;
import com.mxgraph.util.mxConstants;
import com.mxgraph.view.mxGraph;

import java.util.Map;

public class JGraphStyleUtils {
    private JGraphStyleUtils() {

    }

    /**
     * Returns the type of shape for an {@link mxICell mxCell} instance
     */
    public static String getShapeType(mxICell inCell, mxGraph inGraph) {
        Map<String, Object> cellStyle = inGraph.getCellStyle(inCell);
        for (Map.Entry<String, Object> styleElement : cellStyle.entrySet()) {
            if (styleElement.getKey().equals(mxConstants.STYLE_SHAPE)) {
                return (String) styleElement.getValue();
            }
        }
        throw new IllegalStateException("No shape type found");
    }
}
