/*
 * Checks that the template exporter renders one record loop into text, HTML, XML and SQL output,
 * each preceded by the header that its settings object writes, and that each format escapes the
 * record values in its own way. An exporter subclass with no columns is enough, because the body
 * prints only the records themselves. One exporter writes the header and a fresh one renders it,
 * so the header text must carry everything the format needs.
 */
package com.calnobex.commons.export.data;

import static org.junit.Assert.assertTrue;

import com.calnobex.commons.util.TabbedStringBuffer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdvTemplateColumnsExporterTest {

    /**
     * Concrete exporter with no export columns; it passes its two constructor strings to the base
     * class.
     */
    public static class TestExporter extends AdvTemplateColumnsExporter {
        public TestExporter() {
            super("column", "value");
        }

        public List getExportColumns() {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Loops over the records, binds each one to the variable record and prints it in square
     * brackets, so the two records give [a<b][O'Neil & "Co"] before any escaping.
     */
    private static final String BODY = "<%records var=\"\"%>[<%var name=\"record\"%>]<%/records%>";

    private static String export(TabbedStringBuffer header) throws Exception {
        TestExporter exporter = new TestExporter();
        // Between them the values hold every character that the formats treat differently:
        // less-than, apostrophe, ampersand and double quote.
        exporter.getExportReportData().setRecords(Arrays.asList(new String[] {"a<b", "O'Neil & \"Co\""}));
        return exporter.generate(header + BODY);
    }

    @Test
    public void recordsAreExportedIntoEachFormatWithItsHeaderAndEscaping() throws Exception {
        TestExporter exporter = new TestExporter();
        TabbedStringBuffer txt = new TabbedStringBuffer(0);
        exporter.getExportTxtSettings("\t").writeHeader(txt);
        // Plain text keeps the values as they are.
        assertTrue(export(txt).endsWith("[a<b][O'Neil & \"Co\"]"));

        TabbedStringBuffer html = new TabbedStringBuffer(0);
        exporter.getExportHtmlSettings("UTF-8").writeHeader(html);
        String out = export(html);
        assertTrue(out, out.contains("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">"));
        // HTML escapes <, & and the double quote but leaves the apostrophe.
        assertTrue(out.endsWith("[a&lt;b][O'Neil &amp; &quot;Co&quot;]"));

        TabbedStringBuffer xml = new TabbedStringBuffer(0);
        exporter.getExportXMLSettings("UTF-8").writeHeader(xml);
        out = export(xml);
        assertTrue(out, out.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
        // XML also escapes the apostrophe, as &apos;.
        assertTrue(out.endsWith("[a&lt;b][O&apos;Neil &amp; &quot;Co&quot;]"));

        TabbedStringBuffer sql = new TabbedStringBuffer(0);
        exporter.getExportSQLSettings("sites", "UTF-8").writeHeader(sql);
        // The SQL header defines the table variable, so with the table sites this prefix renders
        // as INSERT INTO sites.
        sql.indent("INSERT INTO <%var name=\"table\"%> VALUES ");
        out = export(sql);
        // SQL doubles the apostrophe and leaves the other characters unchanged.
        assertTrue(out, out.contains("INSERT INTO sites VALUES [a<b][O''Neil & \"Co\"]"));
    }
}
