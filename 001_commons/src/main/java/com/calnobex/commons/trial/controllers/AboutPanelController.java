/*
 * Builds a vertical about panel with four rows (product, days left of the live plan, error text
 * and upgrade notice) and fills them on each refresh. The product row comes from the application
 * constants. The error and upgrade rows come from an InfoProvider when one is found, and the live
 * plan row from the application parameters. Static helpers that take the controller expose the
 * view, the parameters and the live plan update to other classes of the package.
 */
package com.calnobex.commons.trial.controllers;

import com.calnobex.commons.application.util.settings.ApplicationParametersImpl;
import com.calnobex.commons.controllers.PanelController;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.ApplicationContstants;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringUtil;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The about panel: product name and version, the days left of the live plan and, when an
 * {@link InfoProvider} is above it, its error and upgrade messages.
 */
public class AboutPanelController extends PanelController {
    /**
     * Optional source of the error text and of whether to show the upgrade notice. Without one,
     * the error row is empty and the notice is hidden.
     */
    public interface InfoProvider {
        boolean isShowUpgradeMessage();

        String getErrorMessage();
    }

    private LocalizedPanel view;
    private JLabel productLabel;
    private JLabel livePlanLabel;
    private JLabel errorLabel;
    private LocalizedLabel upgradeLabel;

    protected LocalizedPanel createView() {
        // BoxLayout needs the panel it lays out, so the panel is created first; the rows stack in
        // the order they are added.
        view = new LocalizedPanel();
        view.setLayout(new BoxLayout(view, BoxLayout.Y_AXIS));
        view.setBorder(LocalizedPanel.EMPTY_PANEL_BORDER);
        productLabel = new JLabel();
        livePlanLabel = new JLabel();
        errorLabel = new JLabel();
        // Created with its key, so its text comes from the commons bundle; refresh changes only
        // its visibility.
        upgradeLabel = new LocalizedLabel(new CommonsStringKey("about.upgrade"));
        view.add(productLabel);
        view.add(livePlanLabel);
        view.add(errorLabel);
        view.add(upgradeLabel);
        return view;
    }

    protected void initController() throws Exception {
    }

    protected void refreshData() throws Exception {
        // The labels are assigned only in createView, so this method relies on the view existing;
        // getView is called before any label is touched.
        getView();
        ApplicationContstants constants = getApplicationController().getApplicationContstants();
        // The name and version are joined by one space.
        productLabel.setText(constants.getApplicationName() + " " + constants.getVersion());
        InfoProvider provider = (InfoProvider) getProvider(InfoProvider.class);
        // A null error message shows as an empty row rather than the text null.
        errorLabel.setText(provider == null ? "" : StringUtil.getStringOrEmpty(provider.getErrorMessage()));
        upgradeLabel.setVisible(provider != null && provider.isShowUpgradeMessage());
        new AboutPanelBinder(this);
        // Fills the live plan row right away.
        livePlanExpiredDaysModified(this);
    }

    static JComponent getBinderSource(AboutPanelController controller) {
        return controller.view;
    }

    static ApplicationParametersImpl getApplicationParameters(AboutPanelController controller) {
        // The cast requires the application's parameters to be an ApplicationParametersImpl; any
        // other type fails with a ClassCastException.
        return (ApplicationParametersImpl) controller.getApplicationController().getParameters();
    }

    static void livePlanExpiredDaysModified(AboutPanelController controller) {
        // A null day count shows as an empty label.
        controller.livePlanLabel.setText(StringUtil.toString(
                getApplicationParameters(controller).getLivePlanExpiredDays()));
    }
}
