/*
 * Puts one SelectSearchEnginesTreeTable in a scroll pane below a left-aligned row holding the
 * group-by combo box and the expand, collapse, select-all and select-none buttons. The panel
 * attaches no listeners and fills no data; it only hands these components out through getters.
 * isGroupByCountry turns the combo box choice into the grouping mode.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.locale.LocalizedButton;
import com.calnobex.commons.gui.locale.LocalizedComboBox;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** The search engines as a tree table, grouped by country or by major engine. */
public class SearchEnginesTreePanelView extends LocalizedPanel {
    private final SelectSearchEnginesTreeTable searchEnginesTable = new SelectSearchEnginesTreeTable();
    /**
     * The order of the items matters: index 0 is grouping by country and index 1 grouping by
     * engine, which isGroupByCountry relies on.
     */
    private final LocalizedComboBox groupByComboBox = new LocalizedComboBox(new CommonsStringKey("groupBy"),
            new Object[] {new CommonsStringKey("groupByCountry"), new CommonsStringKey("groupByEngine")});
    private final LocalizedButton expandAllButton = new LocalizedButton(new CommonsStringKey("expandAll"));
    private final LocalizedButton collapseAllButton = new LocalizedButton(new CommonsStringKey("collapseAll"));
    private final LocalizedButton selectAllButton = new LocalizedButton(new CommonsStringKey("selectAll"));
    private final LocalizedButton selectNoneButton = new LocalizedButton(new CommonsStringKey("selectNone"));

    public SearchEnginesTreePanelView() {
        super(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(groupByComboBox);
        buttons.add(expandAllButton);
        buttons.add(collapseAllButton);
        buttons.add(selectAllButton);
        buttons.add(selectNoneButton);
        add(buttons, BorderLayout.NORTH);
        add(new JScrollPane(searchEnginesTable), BorderLayout.CENTER);
    }

    public SelectSearchEnginesTreeTable getSearchEnginesTable() {
        return searchEnginesTable;
    }

    public JComboBox getGroupByComboBox() {
        return groupByComboBox;
    }

    public JButton getExpandAllButton() {
        return expandAllButton;
    }

    public JButton getCollapseAllButton() {
        return collapseAllButton;
    }

    public JButton getSelectAllButton() {
        return selectAllButton;
    }

    public JButton getSelectNoneButton() {
        return selectNoneButton;
    }

    public boolean isGroupByCountry() {
        // Index 0 means by country, and so does -1, the index when nothing is selected; only index
        // 1 or higher gives grouping by engine.
        return groupByComboBox.getSelectedIndex() <= 0;
    }
}
