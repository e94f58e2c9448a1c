/*
 * Serializable callback with one method for each EnterEvent type: enter, exit and home.
 */
package com.valnevo.ulc.graph.event;

import java.io.Serializable;

public interface IEnterListener extends Serializable {
  void enterGroup(EnterEvent inEvent);

  void exitGroup(EnterEvent inEvent);

  void home(EnterEvent inEnterEvent);
}
