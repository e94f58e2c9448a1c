/*
 * Serializable callback that receives a FoldingEvent for each fold request on cells.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public interface IFoldingListener extends Serializable {
  void foldCells(@NotNull FoldingEvent inEvent);
}
