/*
 * Stacks three mutually exclusive scope radio buttons vertically, each of the first two followed
 * by an info label. The buttons and labels are exposed so a controller can read the chosen scope
 * and enable or disable each option together with its explanation.
 */
package com.calnobex.commons.application.views;

import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.gui.locale.LocalizedRadioButton;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.StringKey;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Chooses which records a list job takes: the selected ones, all in the project or all in the table.
 */
public class GetListScopePanelView extends LocalizedPanel {
    /**
     * A label whose enabled state is set through setReallyEnabled, which here simply calls
     * setEnabled, so a caller can grey out the explanation beside a scope.
     */
    public static class ScopeLabel extends LocalizedLabel {
        ScopeLabel(StringKey key) {
            super(key);
        }

        public void setReallyEnabled(boolean enabled) {
            setEnabled(enabled);
        }
    }

    private final LocalizedRadioButton selectedRecordsButton = new LocalizedRadioButton(new CommonsStringKey("scope.selected"));
    private final LocalizedRadioButton allInProjectButton = new LocalizedRadioButton(new CommonsStringKey("scope.project"));
    private final LocalizedRadioButton allInTableButton = new LocalizedRadioButton(new CommonsStringKey("scope.table"));
    private final ScopeLabel selectedRecordsLabel = new ScopeLabel(new CommonsStringKey("scope.selected.info"));
    private final ScopeLabel allInProjectLabel = new ScopeLabel(new CommonsStringKey("scope.project.info"));

    public GetListScopePanelView() {
        // The vertical box layout keeps each info label directly beneath its button.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(WIZARD_PANEL_BORDER);
        // The group makes the three choices exclusive; none of them is selected here.
        ButtonGroup group = new ButtonGroup();
        group.add(selectedRecordsButton);
        group.add(allInProjectButton);
        group.add(allInTableButton);
        add(selectedRecordsButton);
        add(selectedRecordsLabel);
        add(allInProjectButton);
        add(allInProjectLabel);
        // The table scope is the only one without an info label.
        add(allInTableButton);
    }

    public JRadioButton getSelectedRecordsButton() {
        return selectedRecordsButton;
    }

    public JRadioButton getAllInProjectButton() {
        return allInProjectButton;
    }

    public JRadioButton getAllInTableButton() {
        return allInTableButton;
    }

    public ScopeLabel getSelectedRecordsLabel() {
        return selectedRecordsLabel;
    }

    public ScopeLabel getAllInProjectLabel() {
        return allInProjectLabel;
    }
}
