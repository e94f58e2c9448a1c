/*
 * Lays out the human emulation settings in a three-column grid: the use check box and a
 * set-to-default button on the first row, then a label with from and to spinners for the delay
 * between result pages, then the same for the delay between queries. Each from and to pair comes
 * from one SpinnerBounds, and the getters return those same spinner instances so a controller can
 * attach listeners and read values. setHumanEmulationControlsEnabled is never called by the panel
 * itself, so the caller must run it whenever the check box changes.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedCheckBox;
import com.calnobex.commons.gui.locale.LocalizedLabel;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;

/** Whether to wait like a person between result pages and between queries, and how long. */
public class HumanEmulationSettingsPanelView extends LocalizedPanel {
    private final LocalizedCheckBox useCheckBox = new LocalizedCheckBox(new CommonsStringKey("useHumanEmulation"));
    private final LocalizedButton setToDefaultButton = new LocalizedButton(new CommonsStringKey("setToDefault"));
    /**
     * Arguments are from, to, lowest and highest value, so both ranges start at 0 to 0 and allow
     * values from 0 through 3600.
     */
    private final SpinnerBounds betweenPages = new SpinnerBounds(0, 0, 0, 3600);
    private final SpinnerBounds betweenQueries = new SpinnerBounds(0, 0, 0, 3600);

    public HumanEmulationSettingsPanelView() {
        // Zero rows with three columns makes the grid add rows as needed, so the order of the add
        // calls fixes each cell, three components per row.
        super(new GridLayout(0, 3));
        add(useCheckBox);
        // Fills the middle cell so that the button lands in the third column.
        add(new JLabel());
        add(setToDefaultButton);
        add(new LocalizedLabel(new CommonsStringKey("delayBetweenPages")));
        add(getDelayBetweenNextPageFromSpinner());
        add(getDelayBetweenNextPageToSpinner());
        add(new LocalizedLabel(new CommonsStringKey("delayBetweenQueries")));
        add(getDelayBetweenQueriesFromSpinner());
        add(getDelayBetweenQueriesToSpinner());
    }

    public JButton getSetToDefaultButton() {
        return setToDefaultButton;
    }

    public JCheckBox getUseCheckBox() {
        return useCheckBox;
    }

    public JSpinner getDelayBetweenNextPageFromSpinner() {
        return SpinnerBounds.getMinSpinner(betweenPages);
    }

    public JSpinner getDelayBetweenNextPageToSpinner() {
        return SpinnerBounds.getMaxSpinner(betweenPages);
    }

    public JSpinner getDelayBetweenQueriesFromSpinner() {
        return SpinnerBounds.getMinSpinner(betweenQueries);
    }

    public JSpinner getDelayBetweenQueriesToSpinner() {
        return SpinnerBounds.getMaxSpinner(betweenQueries);
    }

    /** The delays can be changed only while human emulation is on. */
    public void setHumanEmulationControlsEnabled() {
        // Reads the check box at call time; the check box itself is left enabled so that emulation
        // can be switched back on.
        boolean enabled = useCheckBox.isSelected();
        setToDefaultButton.setEnabled(enabled);
        getDelayBetweenNextPageFromSpinner().setEnabled(enabled);
        getDelayBetweenNextPageToSpinner().setEnabled(enabled);
        getDelayBetweenQueriesFromSpinner().setEnabled(enabled);
        getDelayBetweenQueriesToSpinner().setEnabled(enabled);
    }
}
