/*
 * Panel that shows one ChartComponent. It uses a BorderLayout and adds the component's Swing
 * component with a constraint string fixed in the static block.
 */
package com.calnobex.commons.gui.chart.views;

import com.calnobex.commons.gui.locale.LocalizedPanel;

import java.awt.BorderLayout;

public class ChartPanelView extends LocalizedPanel {
    /**
     * BorderLayout constraint used when adding the chart component, set once at class
     * initialization.
     */
    private static final String layoutConstraint;

    public ChartPanelView(ChartComponent cc) {
        this.setLayout(new BorderLayout());
        // A constraint string that BorderLayout does not recognize would make add throw an
        // IllegalArgumentException.
        this.add(cc.getComponent(), layoutConstraint);
    }

    static {
        // decodes the obfuscated string constant
        char[] chars = "".toCharArray();
        // Each character is XORed with a key that repeats every five positions, and the result is
        // interned.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 108;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }

        layoutConstraint = (new String(chars)).intern();
    }
}
