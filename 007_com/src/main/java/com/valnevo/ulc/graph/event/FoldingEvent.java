/*
 * Immutable-flag event for a fold request on cells, carrying collapse and recurse flags.
 */
package com.valnevo.ulc.graph.event;

import java.util.Arrays;
import java.util.EventObject;

import org.jetbrains.annotations.NotNull;

public class FoldingEvent extends EventObject {
  private final boolean fCollapse;
  private final boolean fRecurse;
  private final String[] fCellIds;

  public FoldingEvent(Object inSource, @NotNull String[] inCellIds, boolean inCollapse, boolean inRecurse) {
    super(inSource);
    // The event stores a copy, so later caller changes don't reach it. getCellIds, however,
    // returns that internal copy itself.
    fCellIds = Arrays.copyOf(inCellIds, inCellIds.length);
    fCollapse = inCollapse;
    fRecurse = inRecurse;
  }

  public boolean isRecurse() {
    return fRecurse;
  }

  public boolean isCollapse() {
    return fCollapse;
  }

  public String[] getCellIds() {
    return fCellIds;
  }
}
