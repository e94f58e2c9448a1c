/*
 * Callback for a double-click on an element and for requests to load a vertex's nested elements.
 */
package com.valnevo.ulc.graph.event;

import com.valnevo.ulc.graph.model.GraphElement;
import com.valnevo.ulc.graph.model.Vertex;

import java.io.Serializable;

public interface IGraphComponentListener extends Serializable
{
    void doubleClickOnElement(GraphElement inElement);

    void fetchNestedElements(Vertex inVertex);
}
