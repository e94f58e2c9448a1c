/*
 * Immutable event giving the kind of group navigation (enter, exit or home) and a cell id that may
 * be null.
 */
package com.valnevo.ulc.graph.event;

import java.util.EventObject;

import org.jetbrains.annotations.Nullable;

public class EnterEvent extends EventObject {
  public enum Type {
    ENTER, EXIT, HOME
  }

  @Nullable private final String fEnterCellId;
  private final Type fType;

  public EnterEvent(Object inSource, @Nullable String inEnterCellId, Type inType) {
    super(inSource);
    fEnterCellId = inEnterCellId;
    fType = inType;
  }

  @Nullable
  public String getEnterCellId() {
    return fEnterCellId;
  }

  public Type getType() {
    return fType;
  }
}
