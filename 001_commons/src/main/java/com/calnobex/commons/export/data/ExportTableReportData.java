/*
 * Table report data whose reset accepts the next controller and leaves all state unchanged.
 */
package com.calnobex.commons.export.data;

import com.calnobex.commons.controllers.Controller;

public class ExportTableReportData extends ExportReportData {

  /**
   * Does nothing.
   */
  public void reset(Controller nextController) {

  }
}
