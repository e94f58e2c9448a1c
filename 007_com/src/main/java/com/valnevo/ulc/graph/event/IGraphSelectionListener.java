/*
 * Serializable callback that is told only that the selection changed; the new state must be read
 * from the model.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

public interface IGraphSelectionListener extends Serializable {
  void selectionChanged();
}
