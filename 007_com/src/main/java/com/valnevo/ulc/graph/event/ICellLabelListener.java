/*
 * Serializable callback for cell label changes, each delivered as a LabelChangedEvent.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

public interface ICellLabelListener extends Serializable {
  void labelChanged(LabelChangedEvent inEvent);
}
