/*
 * Event that carries cell ids alongside ULC Rectangle values for a resize.
 */
package com.valnevo.ulc.graph.event;

import com.ulcjava.base.application.util.Rectangle;

import java.util.EventObject;

import org.jetbrains.annotations.NotNull;

public class ResizeEvent extends EventObject {
  @NotNull private final Rectangle[] fRectangles;
  @NotNull private final String[] fCellIds;

  public ResizeEvent(@NotNull Object inSource, @NotNull String[] inCellIds, @NotNull Rectangle[] inRectangles) {
    super(inSource);
    // Unlike FoldingEvent, neither array is copied, on the way in or out, so caller changes show
    // through. Nothing checks that the two lengths match.
    fCellIds = inCellIds;
    fRectangles = inRectangles;
  }

  @NotNull
  public Rectangle[] getRectangles() {
    return fRectangles;
  }

  @NotNull
  public String[] getCellIds() {
    return fCellIds;
  }
}
