/*
 * Immutable event that pairs a cell id with the user object of its changed label. Both are
 * declared non-null, but the constructor does not check them.
 */
package com.valnevo.ulc.graph.event;

import java.util.EventObject;

import org.jetbrains.annotations.NotNull;

public class LabelChangedEvent extends EventObject {
  private final String fCellId;
  private final Object fUserObject;

  public LabelChangedEvent(@NotNull Object inSource, @NotNull String inCellId, @NotNull Object inUserObject) {
    super(inSource);
    fCellId = inCellId;
    fUserObject = inUserObject;
  }

  public String getCellId() {
    return fCellId;
  }

  public Object getUserObject() {
    return fUserObject;
  }
}
