/*
 * Serializable callback told through a GraphStructureChangedEvent when cells are added or removed.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

public interface IGraphStructureListener extends Serializable {
  void cellsAdded(GraphStructureChangedEvent inEvent);

  void cellsRemoved(GraphStructureChangedEvent inEvent);
}
