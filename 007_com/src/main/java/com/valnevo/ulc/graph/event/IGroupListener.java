/*
 * Serializable callback that receives a GroupEvent, declared non-null, when cells are grouped or
 * ungrouped.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public interface IGroupListener extends Serializable {
  void groupCells(@NotNull GroupEvent inEvent);

  void ungroupCells(@NotNull GroupEvent inEvent);
}
