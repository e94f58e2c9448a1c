/*
 * Serializable callback that receives a ResizeEvent holding cell ids together with rectangles.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

public interface IResizeListener extends Serializable {
  void resizeCells(ResizeEvent inEvent);
}
