/*
 * Column exporter built on an advanced template engine. Each settings getter returns a
 * format-specific settings object whose header writes the base header and then a define tag built
 * from the tag name. generate runs a template through an AdvRootTag, exposing the exporter's
 * report data as a template variable, and returns the rendered text as a string.
 */
package com.calnobex.commons.export.data;

import com.calnobex.commons.dynatags.TagException;
import com.calnobex.commons.export.data.settings.ExportHtmlSettings;
import com.calnobex.commons.export.data.settings.ExportSQLSettings;
import com.calnobex.commons.export.data.settings.ExportTxtSettings;
import com.calnobex.commons.export.data.settings.ExportXMLSettings;
import com.calnobex.commons.report.dynatags.AdvRootTag;
import com.calnobex.commons.report.dynatags.AdvTemplateTagFactory;
import com.calnobex.commons.report.dynatags.DefineTag;
import com.calnobex.commons.util.TabbedStringBuffer;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public abstract class AdvTemplateColumnsExporter extends ColumnsExporter {
  /**
   * Name given to the define tag written into each export header.
   */
  private String tagName;
  private String tagValue;

  /**
   * Each exporter gets its own new ExportTableReportData, so generate always works on that
   * instance.
   */
  protected AdvTemplateColumnsExporter(String tagName, String tagValue) {
    super(new ExportTableReportData());
    this.tagName = tagName;
    this.tagValue = tagValue;
  }

  /**
   * The anonymous override keeps the base header output and appends the define tag after it; the
   * HTML, SQL and XML getters below follow the same pattern.
   */
  public ExportTxtSettings getExportTxtSettings(String columnDivider) {
    return new ExportTxtSettings() {
        public void writeHeader(TabbedStringBuffer tab) throws TagException {
            super.writeHeader(tab);
            AdvTemplateColumnsExporter.this.writeDefineTag(tab);
        }
    };
  }

  /**
   * The define tag pairs tagName with the first static string constant, and its representation is
   * indented into the header buffer.
   */
  private void writeDefineTag(TabbedStringBuffer tab) throws TagException {
    DefineTag defineTag = new DefineTag(this.tagName, strings[0]);
    tab.indent(defineTag.getRepresentation());
  }

  public ExportHtmlSettings getExportHtmlSettings(String encoding) {
    return new ExportHtmlSettings() {

        public void writeHeader(TabbedStringBuffer tab) throws TagException {
            super.writeHeader(tab);
            AdvTemplateColumnsExporter.this.writeDefineTag(tab);
        }
    };
  }

  public ExportSQLSettings getExportSQLSettings(String tableName, String encoding) {
    return new ExportSQLSettings(tableName) {

        public void writeHeader(TabbedStringBuffer tab) throws TagException {
            super.writeHeader(tab);
            AdvTemplateColumnsExporter.this.writeDefineTag(tab);
        }
    };
  }

  public ExportXMLSettings getExportXMLSettings(String encoding) {
    return new ExportXMLSettings() {

        public void writeHeader(TabbedStringBuffer tab) throws TagException {
            super.writeHeader(tab);
            AdvTemplateColumnsExporter.this.writeDefineTag(tab);
        }

    };
  }

  /**
   * The template is parsed with a fresh tag factory, the report data is bound under the second
   * static string constant, and the transformed output is collected in memory.
   */
  public String generate(String template) throws TagException, InterruptedException, IOException {
    AdvTemplateTagFactory tagFactory = new AdvTemplateTagFactory();
    AdvRootTag tag = new AdvRootTag(null, tagFactory, template, true) {
    };
    tag.putVar(strings[1], exportReportData);
    Writer result = new StringWriter();
    tag.transform(result);
    result.close();
    return result.toString();
  }

  /**
   * Static string constants, set once in the static initializer through decode.
   */
  private final static String[] strings;

  static {

    strings = new String[2];

    strings[0] = decode("");
    strings[1] = decode("");
  }

  // Reverses the XOR masking applied to the string constants.
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int mask;
      // The mask depends only on the character's index modulo 5, cycling through 32, 77, 4, 54 and
      // 60; for example index 7 gives 7 % 5 = 2 and is XORed with 4. Applying the same mask twice
      // restores the character.
      switch (i % 5) {
        case 0:
          mask = 32;
          break;
        case 1:
          mask = 77;
          break;
        case 2:
          mask = 4;
          break;
        case 3:
          mask = 54;
          break;
        default:
          mask = 60;
          break;
      }
      chars[i] = (char) (chars[i] ^ mask);
    }
    // Interning returns the canonical instance of the string.
    return new String(chars).intern();
  }
}
