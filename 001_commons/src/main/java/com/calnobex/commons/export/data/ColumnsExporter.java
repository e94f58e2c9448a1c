/*
 * Exporter base for exports that work on a chosen list of columns. Subclasses supply the available
 * columns, and callers store the chosen ones through setExportColumns. The controller class for
 * extra template info is loaded by name on the first request and cached in a static field that all
 * instances share.
 */
package com.calnobex.commons.export.data;

import java.util.List;

public abstract class ColumnsExporter extends Exporter {
  /**
   * Set only through setExportColumns; it stays null until that is called.
   */
  protected List selectedColumns;

  protected ColumnsExporter(ExportReportData exportReportData) {
    super(exportReportData);
  }

  public abstract List getExportColumns();

  /**
   * Lazy lookup: the first call loads the class and later calls return the cached Class object.
   */
  public Class getCreateTemplateAdditionalInfoController() {
    if (controllerClass == null)
      controllerClass = loadClass(className);
    return controllerClass;
  }

  public void setExportColumns(List selectedColumns) {
    this.selectedColumns = selectedColumns;
  }

  /**
   * A missing class is rethrown as the unchecked NoClassDefFoundError, with the
   * ClassNotFoundException kept as its cause.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      NoClassDefFoundError error = new NoClassDefFoundError();
      error.initCause(ex);
      throw error;
    }
  }

  static Class controllerClass;
  private static final String className;
  static {
    className = decode("");
  }

  // Reverses the XOR masking applied to the string constant.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      // The masks cycle through 5, 33, 117, 4 and 20 by index modulo 5; for example index 6 gives
      // 6 % 5 = 1 and is XORed with 33.
      switch (i % 5) {
        case 0:
          mask = 5;
          break;
        case 1:
          mask = 33;
          break;
        case 2:
          mask = 117;
          break;
        case 3:
          mask = 4;
          break;
        default:
          mask = 20;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    return new String(chars).intern();
  }
}
