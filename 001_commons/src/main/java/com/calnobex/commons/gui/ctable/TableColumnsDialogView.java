/*
 * Builds the view for the table-columns dialog. Either constructor passes the title key and flags
 * to OkCancelDialogView and then lays out a bordered panel holding a single TableColumnsPanelView.
 * Callers reach that panel view through getTableColumnsPanelView to wire it up.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.gui.ctable.viewsets.views.TableColumnsPanelView;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.views.OkCancelDialogView;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

public class TableColumnsDialogView extends OkCancelDialogView {
    private TableColumnsPanelView panelView;
    private static final String[] STRINGS;

    static {
        // Decoded when the class loads; entry 0 serves as the title key and entry 1 as the layout
        // constraint for both panels.
        String[] strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
        STRINGS = strings;
    }

    public TableColumnsDialogView(Dialog owner) {
        super(owner, new CommonsStringKey(STRINGS[0]), true, false);
        // The two constructors differ only in owner type and share the same layout code.
        initLayout();
    }

    public TableColumnsDialogView(Frame owner) {
        super(owner, new CommonsStringKey(STRINGS[0]), true, false);
        initLayout();
    }

    private void initLayout() {
        LocalizedPanel panel = new LocalizedPanel();
        panel.setLayout(new BorderLayout());

        // The same constraint places the panel in the content pane and the view inside the panel.
        getContentPane().add(panel, STRINGS[1]);

        this.panelView = new TableColumnsPanelView();
        panel.add(this.panelView, STRINGS[1]);

        panel.setBorder(LocalizedPanel.EMPTY_PANEL_BORDER);
    }

    public TableColumnsPanelView getTableColumnsPanelView() {
        // Created once in initLayout, so it is never null after construction.
        return this.panelView;
    }

    // XOR-decodes an encoded string literal with a five-value repeating key
    private static String decode(String encoded) {
        // Uses the same position-keyed XOR as the controller's decode but with this class's own
        // five keys, so the two methods give different results for the same non-empty input.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 105;
                    break;
                default:
                    key = 91;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
