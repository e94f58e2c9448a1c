package com.calnobex.commons.gui.locale;

import static org.junit.Assert.assertEquals;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.Test;

/**
 * Checks how the localized tool bar lays out its children in the grid-bag layout it is given: each
 * item or separator takes the next column, left to right, with the insets, weight and anchor
 * passed in. Also checks how the button helper places a button's caption relative to its icon for
 * each of the four text positions.
 */
public class LocalizedToolBarTest {

    @Test
    public void itemsAndSeparatorsTakeTheNextColumns() {
        GridBagLayout layout = new GridBagLayout();
        // The test keeps the layout so that it can read back the constraints each add call set.
        LocalizedToolBar toolBar = new LocalizedToolBar(layout);
        JLabel first = new JLabel();
        JLabel second = new JLabel();
        JLabel third = new JLabel();
        toolBar.addItem(first);
        toolBar.addLineSeparator();
        toolBar.addItem(second, new Insets(1, 2, 3, 4));
        toolBar.addItem(third, 2.0, GridBagConstraints.EAST);

        assertEquals(0, layout.getConstraints(first).gridx);
        // The separator is the second child, between first and second, and stretches vertically.
        GridBagConstraints separator = layout.getConstraints(toolBar.getComponent(1));
        assertEquals(1, separator.gridx);
        assertEquals(GridBagConstraints.VERTICAL, separator.fill);
        assertEquals(2, layout.getConstraints(second).gridx);
        assertEquals(new Insets(1, 2, 3, 4), layout.getConstraints(second).insets);
        GridBagConstraints weighted = layout.getConstraints(third);
        // Items and separators share one column count: first is 0, the separator 1, second 2 and
        // third 3.
        assertEquals(3, weighted.gridx);
        assertEquals(2.0, weighted.weightx, 0.0);
        assertEquals(GridBagConstraints.EAST, weighted.anchor);
    }

    @Test
    public void textPositionsPlaceTheCaption() {
        // Each row pairs the vertical and horizontal text positions, in the same order as
        // positions below.
        int[][] expected = {
                {SwingConstants.BOTTOM, SwingConstants.CENTER},
                {SwingConstants.TOP, SwingConstants.CENTER},
                {SwingConstants.CENTER, SwingConstants.LEFT},
                {SwingConstants.CENTER, SwingConstants.RIGHT}};
        ToolBarButtonHelper$TextPosition[] positions = {
                ToolBarButtonHelper.BOTTOM, ToolBarButtonHelper.TOP, ToolBarButtonHelper.LEFT, ToolBarButtonHelper.RIGHT};
        for (int i = 0; i < positions.length; i++) {
            JButton button = new JButton();
            // BOTTOM and TOP keep the caption centred horizontally; LEFT and RIGHT keep it centred
            // vertically.
            ToolBarButtonHelper.init(button, positions[i]);
            assertEquals(expected[i][0], button.getVerticalTextPosition());
            assertEquals(expected[i][1], button.getHorizontalTextPosition());
        }
    }
}
