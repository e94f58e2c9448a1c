/*
 * Abstract base for exporters, which hold one report data object fixed at construction. Subclasses
 * supply settings objects for the text, HTML, SQL and XML formats, render a template into a string
 * through generate, and name a controller class for extra template info.
 */
package com.calnobex.commons.export.data;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.export.data.settings.ExportHtmlSettings;
import com.calnobex.commons.export.data.settings.ExportSQLSettings;
import com.calnobex.commons.export.data.settings.ExportTxtSettings;
import com.calnobex.commons.export.data.settings.ExportXMLSettings;

import java.io.IOException;

public abstract class Exporter {
  /**
   * Final, so every settings object and every generate call of an exporter use the same report
   * data.
   */
  protected final ExportReportData exportReportData;
  public static int counter;

  protected Exporter(ExportReportData exportReportData) {
    this.exportReportData = exportReportData;
  }

  public abstract ExportTxtSettings getExportTxtSettings(String columnDivider);

  public abstract ExportHtmlSettings getExportHtmlSettings(String encoding);

  public abstract ExportSQLSettings getExportSQLSettings(String tableName, String encoding);

  public abstract ExportXMLSettings getExportXMLSettings(String encoding);

  /**
   * Returns the rendered template text and may fail with a tag, interruption or I/O exception.
   */
  public abstract String generate(String template) throws TagException, InterruptedException, IOException;

  public abstract Class getCreateTemplateAdditionalInfoController();

  public ExportReportData getExportReportData() {
    return this.exportReportData;
  }

}
