/*
 * Checks that a report generator fills the email body template of a new publishing profile with
 * report records, giving the text the email preview shows.
 */
package com.calnobex.commons.report;

import static org.junit.Assert.assertEquals;

import com.calnobex.commons.report.controllers.ReportPanelController;
import com.calnobex.commons.report.data.ReportData;
import com.calnobex.commons.report.props.data.EmailSettings;
import com.calnobex.commons.report.props.data.PublishingProfile;

import org.junit.Test;

public class EmailPreviewTest {

    @Test
    public void theEmailPreviewIsGeneratedFromTheBodyTemplateWithTheReportData() throws Exception {
        EmailSettings email = new PublishingProfile().getReportTransport().getEmailReportTransportSettings().getEmailSettings();
        email.setSubject("Weekly");
        email.setBody("<%format type=\"html\"%>Sites:<%records var=\"report\"%> <%var name=\"record\"%><%/records%>");
        ReportData data = new ReportData();
        data.getRecords().add("a & b");
        data.getRecords().add("c");
        // The html format escapes each record, so "a & b" becomes "a &amp; b". The records loop
        // writes a space and a record for each of the two entries.
        assertEquals("Sites: a &amp; b c", new ReportPanelController.AdvRootTagReportGenerator(data).generate(email.getBody()));
    }
}
