/*
 * Contract for a selection of cells, given as plain objects. It offers count, membership and
 * current-cell queries, and it can set, add, remove or clear cells. getSelectionCell may return
 * null.
 */
package com.valnevo.ulc.graph.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IGraphSelectionModel {
  int getSelectionCount();

  boolean isCellSelected(@NotNull Object inCell);

  boolean isSelectionEmpty();

  void clearSelection();

  @Nullable
  Object getSelectionCell();

  void setSelectionCell(Object inCell);

  @NotNull
  Object[] getSelectionCells();

  void setSelectionCells(@NotNull Object[] inCells);

  void addSelectionCell(@NotNull Object inCell);

  void addSelectionCells(@NotNull Object[] inCells);

  void removeSelectionCell(@NotNull Object inCell);

  void removeSelectionCells(@NotNull Object[] inCells);
}
