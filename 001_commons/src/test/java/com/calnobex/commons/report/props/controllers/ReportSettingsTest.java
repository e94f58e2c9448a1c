/*
 * Drives the report type and PDF settings panels on the Swing event thread and checks that choices
 * made in their controls land in the ReportFormat of a shared PublishingProfile. ProfileHost is
 * the host panel that gives the profile to controllers asking for a PublishingProfileInfoProvider.
 * TestApp.create builds the host and then the controller under it. The second test checks that a
 * PDF view keeps its margins within the page width.
 */
package com.calnobex.commons.report.props.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.controllers.CardController;
import com.calnobex.commons.report.TestApp;
import com.calnobex.commons.report.props.data.PDFPageFormat;
import com.calnobex.commons.report.props.data.PublishingProfile;
import com.calnobex.commons.report.props.data.ReportFormat;
import com.calnobex.commons.report.props.data.ReportType;
import com.calnobex.commons.report.props.data.providers.PublishingProfileInfoProvider;
import com.calnobex.commons.report.props.views.PDFReportSettingsPanelView;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ReportSettingsTest {

    public static class ProfileHost extends TestApp.Host implements PublishingProfileInfoProvider {
        /**
         * A single static profile, so both controllers created in the first test edit the same
         * format.
         */
        static final PublishingProfile PROFILE = new PublishingProfile();

        public PublishingProfile getPublishingProfile() {
            return PROFILE;
        }
    }

    /**
     * An empty card controller, given to the type panel below as its card controller class.
     */
    public static class TypeCards extends CardController {
        protected void initController() {
        }

        protected void refreshData() {
        }
    }

    /**
     * Spinner values are read as Double, and any other type would throw ClassCastException here.
     */
    private static double value(JSpinner spinner) {
        return ((Double) spinner.getValue()).doubleValue();
    }

    @Test
    public void theReportTypeAndThePdfPageAreStoredInTheProfile() throws Exception {
        // invokeAndWait runs the block on the event thread, waits for it, and passes failures back
        // wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                ReportFormat format = ProfileHost.PROFILE.getReportFormat();
                // Static class settings for the type panel, set before the controller is created
                // below.
                ReportTypePanelController.providerClass = PublishingProfileInfoProvider.class;
                ReportTypePanelController.cardControllerClass = TypeCards.class;
                ReportTypePanelController type = (ReportTypePanelController) TestApp.create(ProfileHost.class, ReportTypePanelController.class);
                // getView builds the view, and refreshData then loads the profile's current type
                // into the combo box.
                type.getView();
                type.refreshData();
                assertSame(format.getReportType(), ReportTypePanelController.getPanelView(type).getReportTypeComboBox().getSelectedItem());
                // Choosing PDF in the combo box writes it straight into the format, with no
                // collectData call.
                ReportTypePanelController.getPanelView(type).getReportTypeComboBox().setSelectedItem(ReportType.PDF);
                assertSame(ReportType.PDF, format.getReportType());

                PDFReportSettingsPanelController pdf = (PDFReportSettingsPanelController) TestApp.create(ProfileHost.class, PDFReportSettingsPanelController.class);
                pdf.refreshData();
                PDFReportSettingsPanelView view = PDFReportSettingsPanelController.getPanelView(pdf);
                // Choosing A4 stores the page format and shows its width of 8.27. The width
                // spinner stays disabled while a standard size is selected.
                view.getStandartPageSizesComboBox().setSelectedItem(PDFPageFormat.A4);
                assertSame(PDFPageFormat.A4, format.getPageFormat());
                assertEquals(8.27, value(view.getCustomWidthSpinner()), 1e-9);
                assertFalse(view.getCustomWidthSpinner().isEnabled());

                // The custom size button enables the spinners. Setting the width to 5 marks the
                // size as custom and keeps A4's height of 11.69.
                view.getCustomSizeButton().doClick();
                assertTrue(view.getCustomWidthSpinner().isEnabled());
                view.getCustomWidthSpinner().setValue(new Double(5));
                assertTrue(format.isCustomPageSize());
                assertEquals(5, format.getPageWidth(), 1e-9);
                assertEquals(11.69, format.getPageHeight(), 1e-9);

                // Margins, unlike the page size, reach the format only when collectData runs.
                PDFReportSettingsPanelView.getLeftMarginSpinner(view).setValue(new Double(2));
                pdf.collectData();
                assertEquals(2, format.getLeftMargin(), 1e-9);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void marginsAreKeptWithinThePage() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            PDFReportSettingsPanelView view = new PDFReportSettingsPanelView();
            JSpinner left = PDFReportSettingsPanelView.getLeftMarginSpinner(view);
            JSpinner right = PDFReportSettingsPanelView.getRightMarginSpinner(view);
            // A new view's page is 8.5 wide, so a left margin of 3 caps the right margin at 5.5.
            left.setValue(new Double(3));
            assertEquals(8.5 - 3, ((Double) ((SpinnerNumberModel) right.getModel()).getMaximum()).doubleValue(), 1e-9);
            // Narrowing the page to 3.5 pulls the left margin down to 2.5, so the two margins
            // together still fit the width.
            view.getCustomWidthSpinner().setValue(new Double(3.5));
            assertEquals(2.5, value(left), 1e-9);
            assertTrue(value(left) + value(right) <= 3.5);
        });
    }
}
