/*
 * Wraps a SelectSearchEngineFactorTreeTable in a scroll pane below a left-aligned row of
 * select-all and select-none buttons. It attaches no listeners; a controller fills the table
 * through setData and wires the buttons it gets from the getters.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** The popularity factors to check, as a tree table. */
public class UseSearchEnginesFactorsPanelView extends LocalizedPanel {
    private final SelectSearchEngineFactorTreeTable searchEnginesTable = new SelectSearchEngineFactorTreeTable();
    private final LocalizedButton selectAllButton = new LocalizedButton(new CommonsStringKey("selectAll"));
    private final LocalizedButton selectNoneButton = new LocalizedButton(new CommonsStringKey("selectNone"));

    public UseSearchEnginesFactorsPanelView() {
        super(new BorderLayout());
        // FlowLayout.LEFT keeps the buttons at the left edge instead of centred when the panel is
        // wider than they are.
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(selectAllButton);
        buttons.add(selectNoneButton);
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(searchEnginesTable), BorderLayout.CENTER);
    }

    public SelectSearchEngineFactorTreeTable getSearchEnginesTable() {
        return searchEnginesTable;
    }

    public JButton getSelectAllButton() {
        return selectAllButton;
    }

    public JButton getSelectNoneButton() {
        return selectNoneButton;
    }
}
